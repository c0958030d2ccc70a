/*
 * Handles the negative button of the scan result dialog in CaptureActivity by doing nothing, so
 * the click only closes the dialog.
 */
package cn.evmerix.bsw.search;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final CaptureActivity activity;
	
	CancelClickListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
