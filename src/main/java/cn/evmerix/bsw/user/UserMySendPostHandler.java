/*
 * Tracks one send request from the friend screen. onStart shows a cancelable spinner dialog stored
 * in activity.progressDialog. onSuccess shows a toast with the result and empties messageInput on
 * status 0, and onFinish cancels the dialog. Transport errors map to a timeout, unresolved-host or
 * generic no-connection toast.
 */
package cn.evmerix.bsw.user;

import android.app.ProgressDialog;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.upload.ToastUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class UserMySendPostHandler extends JsonHttpResponseHandler {
    final UserMySendActivity activity;

    UserMySendPostHandler(UserMySendActivity userMySendActivity) {
        this.activity = userMySendActivity;
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        // Only these two exact strings get specific messages; every other error text uses the
        // generic one.
        if (errorResponse.equals("socket time out")) {
            ToastUtil.showResourceToast(R.string.connect_timeout,
                    activity.context);
        } else if (errorResponse.equals("can't resolve host")) {
            ToastUtil.showResourceToast(R.string.can_not_resolve_host,
                    activity.context);
        } else {
            ToastUtil.showResourceToast(R.string.can_not_connect_internet,
                    activity.context);
        }
        super.onFailure(e, errorResponse);
    }

    @Override
    public void onFinish() {
        if (activity.progressDialog != null) {
            activity.progressDialog.cancel();
        }

        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Overwrites any earlier dialog reference, including one opened by UserMySendHandler, so
        // onFinish cancels only the newest dialog.
        activity.progressDialog = new ProgressDialog(activity.context);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setMessage("正在发送…");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.showToast("发送成功", activity.context);
                // The text is kept when status is nonzero, so the user can retry without retyping.
                activity.messageInput.setText("");
            } else {

                ToastUtil.showToast("发送失败", activity.context);
            }
        } catch (JSONException e) {
            // A missing status is only printed, and neither toast is shown.
            e.printStackTrace();
        }
        super.onSuccess(jsonObject);
    }

}
