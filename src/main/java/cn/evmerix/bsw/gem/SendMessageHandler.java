/*
 * Main-thread handler for GemReplyPanel's send flow. Message 101 shows a spinner, 100 toasts the
 * result from uploadSucceeded, dismisses the spinner and hides the panel, and 102 only dismisses.
 */
package cn.evmerix.bsw.gem;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.upload.ToastUtil2;

class SendMessageHandler extends Handler {
	final GemReplyPanel activity;

	SendMessageHandler(GemReplyPanel gemReplyPanel) {
		activity = gemReplyPanel;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 100:
			if (activity.uploadSucceeded)
				ToastUtil2.showToast(activity.context, "发送成功！");
			else {
				ToastUtil2.showToast(activity.context, "发送失败！");
			}
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			activity.hideReplyPanel();
			break;
		case 101:
			activity.progressDialog = new ProgressDialog(activity.context);
			activity.progressDialog.setProgressStyle(
					ProgressDialog.STYLE_SPINNER);
			activity.progressDialog.setMessage("正在发送中，请稍候！");
			// The dialog is built but not shown while the activity is finishing, since its window
			// is closing.
			if (!activity.isFinishing()) {
				activity.progressDialog.show();
			}
			break;
		case 102:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			break;
		}
	}
}
