/*
 * Handles the JSON response for the friend list on the send screen. With status 0 it hides the
 * progress bar and then takes one of two paths. It either builds a fresh UserFriendAdapter from
 * the activity's parseFriends result and installs the pull-to-refresh listener, or, when loading
 * more, appends the new page after the existing items. The raw result and status are logged first;
 * failures show one of three connection toasts, and onFinish ends the refresh animation.
 */
package cn.evmerix.bsw.user;

import android.util.Log;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.UserFriendAdapter;
import cn.evmerix.bsw.upload.ToastUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class UserMySendListHandler extends JsonHttpResponseHandler {
    final UserMySendActivity activity;
    /**
     * Set for each request. True extends the current adapter; false replaces it.
     */
    boolean loadMore = false;

    public UserMySendListHandler(UserMySendActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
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
        activity.listView.onRefreshComplete();
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // If result or status is absent, getString throws before the status check and the
            // exception is only printed.
            Log.w("UserMySendActivity",
                    "data： " + jsonObject.getString("result"));
            Log.w("UserMySendActivity",
                    "status： " + jsonObject.getString("status"));
            if (jsonObject.getInt("status") == 0) {
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);

                if (loadMore) {
                    List friends = activity.parseFriends(jsonObject);
                    if (friends.size() == 0) {
                        ToastUtil.showToast("没有更多", activity.context);
                        // An empty page only shows the "no more" toast. Returning here skips
                        // super.onSuccess.
                        return;
                    }
                    // Unlike the message lists, new friends are added at the end, so the next page
                    // appears below what is already shown. friends is then re-read from the
                    // adapter.
                    activity.adapter.appendItems(friends);
                    activity.friends = activity.adapter.getItems();
                } else {
                    activity.friends = activity.parseFriends(jsonObject);
                    activity.adapter = new UserFriendAdapter(activity.context,
                            activity.friends);
                    activity.listView.setAdapter(activity.adapter);

                    // Installed only on a full load. The listener reaches loadFriends through this
                    // handler's activity field.
                    activity.listView
                            .setOnRefreshListener(new UserMySendRefreshListener(
                                    this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onSuccess(jsonObject);
    }
}
