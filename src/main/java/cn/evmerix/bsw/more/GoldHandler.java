/*
 * Shows the loading dialog on message 0 unless the activity is finishing, and hides it on message
 * 1. Messages are ignored while the thread's interrupt flag is set.
 */
package cn.evmerix.bsw.more;

import android.os.Handler;
import android.os.Message;

class GoldHandler extends Handler {
	final GemGoldActivity activity;

	GoldHandler(GemGoldActivity gemGoldActivity) {
		this.activity = gemGoldActivity;
	}

	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				if (!activity
						.isFinishing())
					activity.progressDialog.show();
				break;
			case 1:
				activity.progressDialog.hide();
				break;

			}
		}
		super.handleMessage(msg);
	}
}
