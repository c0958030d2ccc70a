/*
 * Receives the publish result for DealSubActivity and dismisses its progress dialog in every
 * handled case. Code 102 also shows a success toast and finishes the activity, 103 shows a failure
 * toast and keeps the form open, and 101 only dismisses the dialog.
 */
package cn.evmerix.bsw.deal;

import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.upload.ToastUtil2;

class SubmitResultHandler extends Handler {

	final DealSubActivity activity;

	SubmitResultHandler(DealSubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 102:
			ToastUtil2.showToast(activity.context, "成功！");
			// progressDialog may still be null, so it is checked before being dismissed.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			activity.finish();
			break;
		case 103:
			ToastUtil2.showToast(activity.context, "失败！");
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			break;
		case 101:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			break;
		}
	}
}
