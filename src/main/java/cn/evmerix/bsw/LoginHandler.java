/*
 * Turns login result codes into feedback on the handler's thread. Codes 101, 102 and 103 each show
 * a toast and dismiss the progress dialog when one exists. On success the activity's dialogFlag
 * decides what follows: null or any unlisted value just finishes the activity. "main_action" and
 * "deal_main" finish it and also broadcast switch_id 1 with forum id, thread id and author, to
 * "com.action" or "deal.a.action" respectively.
 */
package cn.evmerix.bsw;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.upload.ToastUtil2;

class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 101:
			ToastUtil2.showToast(this.activity.context, "请输入账号与密码！");
			// The null check covers a message arriving before any progress dialog has been
			// created.
			if (this.activity.progressDialog != null)
				this.activity.progressDialog.dismiss();
			break;
		case 102:
			ToastUtil2.showToast(this.activity.context, "登陆成功！");
			if (this.activity.progressDialog != null)
				this.activity.progressDialog.dismiss();
			// Null is tested first so the equals calls below never run on a null flag.
			if (this.activity.dialogFlag == null)
				this.activity.finish();
			else if (this.activity.dialogFlag.equals("main_action")) {
				this.activity.finish();
				Intent intent = new Intent();
				intent.setAction("com.action");
				intent.putExtra("switch_id", 1);
				intent.putExtra("r_fid", this.activity.forumId);
				intent.putExtra("r_tid", this.activity.threadId);
				intent.putExtra("r_author", this.activity.author);
				// finish() only schedules teardown, so the activity's context can still send this
				// broadcast.
				this.activity.context.sendBroadcast(intent);
			} else if (this.activity.dialogFlag.equals("deal_main")) {
				this.activity.finish();
				Intent intent = new Intent();
				intent.setAction("deal.a.action");
				intent.putExtra("switch_id", 1);
				intent.putExtra("r_fid", this.activity.forumId);
				intent.putExtra("r_tid", this.activity.threadId);
				intent.putExtra("r_author", this.activity.author);
				this.activity.context.sendBroadcast(intent);
			} else {
				this.activity.finish();
			}
			break;
		case 103:
			ToastUtil2.showToast(this.activity.context, "登陆失败！");
			if (this.activity.progressDialog != null)
				this.activity.progressDialog.dismiss();
			break;
		}
	}
}
