/*
 * Drives the send-to-friend screen from main-thread messages, keyed by msg.what. Code 101 shows
 * the loaded friend list, 102 opens a progress dialog, 103 reports the outcome of a send, and 104
 * reports that no data came back. Each code except 102 first dismisses any dialog stored on the
 * activity, and codes outside 101 to 104 are ignored.
 */
package cn.evmerix.bsw.user;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.adapter.UserFriendAdapter;
import cn.evmerix.bsw.upload.ToastUtil2;

class UserMySendHandler extends Handler {
    final UserMySendActivity activity;

    UserMySendHandler(UserMySendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                if (activity.progressDialog != null) {
                    activity.progressDialog.cancel();
                }
                // A new adapter is built over activity.friends each time, so that list must be
                // filled before 101 is sent.
                activity.adapter = new UserFriendAdapter(activity.context,
                        activity.friends);
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setVisibility(View.VISIBLE);
                activity.container.setVisibility(View.VISIBLE);
                break;
            case 102:
                // The dialog is stored on the activity so that later codes and
                // UserMySendPostHandler can cancel it.
                activity.progressDialog = new ProgressDialog(activity.context);
                activity.progressDialog
                        .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog.setTitle("提示");
                activity.progressDialog.setMessage("正在进行中！");
                activity.progressDialog.setIndeterminate(false);
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                break;
            case 103:
                if (activity.progressDialog != null) {
                    activity.progressDialog.cancel();
                }
                // Success is read from activity.isSending rather than from the message, so the
                // sender must set that flag before posting 103.
                if (activity.isSending) {
                    ToastUtil2.showToast(activity.context, "发送成功！");
                } else {
                    ToastUtil2.showToast(activity.context, "发送失败！");
                }
                break;
            case 104:
                if (activity.progressDialog != null) {
                    activity.progressDialog.cancel();
                }
                ToastUtil2.showToast(activity.context, "暂无数据！");
                break;
        }
    }
}
