/*
 * Loads the current user's profile off the main thread through ServerApi.getUserInfo and stores
 * the result directly in the activity's userData field. Before the request it hides the content
 * and shows the progress bar. Afterwards it shows a failure toast, shows a no-data toast, or posts
 * message 101 to the activity's handler, which fills the screen.
 */
package cn.evmerix.bsw.user;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;
import cn.evmerix.bsw.upload.ToastUtil2;

import java.io.IOException;

public class UserInfoLoadTask extends AsyncTask<String, Void, Boolean> {
    final UserInfoActivity activity;
    private Context context;

    public UserInfoLoadTask(UserInfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Returns false only when the call throws IOException. A null result still counts as success
     * and is handled in loadUserInfo.
     */
    @Override
    protected Boolean doInBackground(String... param) {
        try {
            activity.userData = ServerApi.getUserInfo(context);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        loadUserInfo(success);
    }

    @Override
    protected void onPreExecute() {
        activity.container.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    /**
     * There are three outcomes: the request failed, it succeeded with null data, or it succeeded
     * with data. Only the last leaves the progress bar visible, because the handler hides it once
     * the views are filled.
     */
    protected void loadUserInfo(final Boolean success) {
        super.onPostExecute(success);
        if (!success) {
            activity.progressBar.setVisibility(View.GONE);
            ToastUtil.showResourceToast(R.string.other_fail, context);
            return;
        }
        if (activity.userData == null) {
            ToastUtil2.showToast(context, "暂无数据！");
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // 数据已取到，交给界面处理器显示
            activity.handler.sendEmptyMessage(101);
        }
    }
}
