/*
 * Handles the JSON response for the public message list. On status 0 it hides the progress bar and
 * then takes one of two paths. It either builds a new UserPublicMessageAdapter from the activity's
 * parseMessages result and wires up pull-to-refresh, or, for a load-more request, puts the new
 * page in front of the existing items. The raw result and status are written to the warning log
 * first. Connection failures map to three toasts, and onFinish stops the refresh animation.
 */
package cn.evmerix.bsw.user;

import android.util.Log;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.UserPublicMessageAdapter;
import cn.evmerix.bsw.upload.ToastUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class UserMyPublicMessageListHandler extends JsonHttpResponseHandler {
    final UserMyPublicMessage activity;
    /**
     * Fixed for each request. True merges another page into the adapter; false rebuilds the
     * adapter from this response alone.
     */
    boolean loadMore = false;

    public UserMyPublicMessageListHandler(UserMyPublicMessage activity,
                                          boolean loadMore) {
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
            // Logging runs before the status check. If result or status is missing, getString
            // throws and the whole response is dropped in the catch block.
            Log.w("UserMyPublicMessage",
                    "data： " + jsonObject.getString("result"));
            Log.w("UserMyPublicMessage",
                    "status： " + jsonObject.getString("status"));
            if (jsonObject.getInt("status") == 0) {
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);

                // An empty page shows a "no more" toast and returns early, leaving the adapter
                // untouched and skipping super.onSuccess.
                if (loadMore) {
                    List messages = activity.parseMessages(jsonObject);
                    if (messages.size() == 0) {
                        ToastUtil.showToast("没有更多", activity.context);
                        return;
                    }
                    // messages is re-read from the adapter afterwards, so the activity's field
                    // reflects the merged list now on screen.
                    activity.adapter.prependItems(messages);
                    activity.messages = activity.adapter.getItems();
                } else {
                    activity.messages = activity.parseMessages(jsonObject);
                    activity.adapter = new UserPublicMessageAdapter(
                            activity.context, activity.messages);
                    activity.listView.setAdapter(activity.adapter);

                    // The listener is attached only on a full load and reaches the activity
                    // through this handler's activity field.
                    activity.listView
                            .setOnRefreshListener(new UserMyPublicMessageRefreshListener(
                                    this));
                }
            }
        } catch (JSONException e) {
            // JSON errors are only printed. No toast appears, and the progress bar is left as it
            // was.
            e.printStackTrace();
        }
        super.onSuccess(jsonObject);
    }
}
