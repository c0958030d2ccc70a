/*
 * Negative button of the exit confirmation in CaptureActivity. It does nothing, so the dialog
 * closes and the activity stays open.
 */
package cn.evmerix.bsw.search;

import android.content.DialogInterface;

class StayClickListener implements DialogInterface.OnClickListener {
	final CaptureActivity activity;
	
	StayClickListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	    
	}
}
