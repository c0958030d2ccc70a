/*
 * Shows or hides the progress dialog of SearchCommonActivity on the main thread. Message 0 shows
 * it unless the activity is finishing, message 1 hides it, and other codes are ignored.
 */
package cn.evmerix.bsw.search;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final SearchCommonActivity activity;
	
	ProgressHandler(SearchCommonActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				if (!activity.isFinishing()) {
					activity.progressDialog.show();
				}
				break;
			case 1:
				activity.progressDialog.hide();
				break;
			}
		}
		super.handleMessage(msg);
	}
}
