/*
 * Maps registration error codes to toasts on the handler's thread: 101 missing fields, 103 failed
 * registration, 107 mismatched passwords, 106 invalid email. Each also dismisses the progress
 * dialog if one exists. Success has no case here, because RegisterTask dismisses the dialog and
 * reports success itself.
 */
package cn.evmerix.bsw;

import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.upload.ToastUtil2;

class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 101:
			ToastUtil2.showToast(this.activity.context, "请输入账号与密码！");
			// Null until a task's onPreExecute creates the dialog, so the check avoids dismissing
			// nothing.
			if (this.activity.progressDialog != null)
				this.activity.progressDialog.dismiss();
			break;
		case 103:
			ToastUtil2.showToast(this.activity.context, "注册失败！");
			if (this.activity.progressDialog != null)
				this.activity.progressDialog.dismiss();
			break;
		case 107:
			ToastUtil2.showToast(this.activity.context, "请输入相同密码！");
			if (this.activity.progressDialog != null)
				this.activity.progressDialog.dismiss();
			break;
		case 106:
			ToastUtil2.showToast(this.activity.context, "请输入正确邮箱！");
			if (this.activity.progressDialog != null)
				this.activity.progressDialog.dismiss();
			break;
		}
	}
}
