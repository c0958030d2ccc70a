/*
 * Positive button of the exit confirmation in CaptureActivity; it finishes that activity.
 */
package cn.evmerix.bsw.search;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final CaptureActivity activity;
	
	ExitClickListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
