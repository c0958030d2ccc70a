/*
 * Runs on the handler's thread and turns SendReplyTask's messages into UI changes: 101 opens a
 * spinner progress dialog, 102 closes it, and 100 shows a success or failure toast based on
 * sendSuccess, closes the progress dialog and hides the reply dialog.
 */
package cn.evmerix.bsw.deal;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.upload.ToastUtil2;

class DealReplyHandler extends Handler {
	final DealReplyDialog activity;

	DealReplyHandler(DealReplyDialog activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:// 发送回复返回
			if (this.activity.sendSuccess) {
				ToastUtil2.showToast(this.activity.context, "发送成功！");
			} else {
				ToastUtil2.showToast(this.activity.context, "发送失败！");
			}
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
			this.activity. hideDialog();
			break;
		case 101:// 正在发送中
			// A new dialog is made for each send; 100 and 102 dismiss whichever one this field
			// last held.
			this.activity.progressDialog = new ProgressDialog(this.activity.context);
			this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.activity.progressDialog.setMessage("正在发送中，请稍候！");
			if (!this.activity.isFinishing())
				this.activity.progressDialog.show();
			break;
		case 102:// 隐藏发送中对话框
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
			break;
		}
	}
}
