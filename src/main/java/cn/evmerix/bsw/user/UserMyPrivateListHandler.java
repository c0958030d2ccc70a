/*
 * Handles the JSON response for the private message list, either building the list from scratch or
 * adding another page to it. A full load parses the response, creates a new
 * UserPrivateMessageAdapter over it and installs a pull-to-refresh listener that calls back into
 * the activity. A load-more response is prepended to the adapter's items, and the activity's
 * messages field is re-read from the adapter. Network failures map to one of three toasts, and
 * onFinish ends the list's refresh animation.
 */
package cn.evmerix.bsw.user;

import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.UserPrivateMessageAdapter;
import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class UserMyPrivateListHandler extends JsonHttpResponseHandler {
    final UserMyPrivateActivity activity;
    /**
     * Set by the caller for each request. True merges a further page into the current list; false
     * replaces both the list and the adapter.
     */
    boolean loadMore = false;

    public UserMyPrivateListHandler(UserMyPrivateActivity activity,
                                    boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    /**
     * errorResponse is compared against two exact texts. Any other wording falls through to the
     * generic no-connection toast.
     */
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
            // A status other than 0 produces no toast and leaves the progress bar as it was.
            if (jsonObject.getInt("status") == 0) {
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);

                // New items go to the front of the adapter, so the added page appears above the
                // items already shown. messages is then re-read so the activity's field reflects
                // the merged list.
                if (loadMore) {
                    List privates = JsonResultParser.parseUserMyPrivateList(
                            jsonObject.toString(), activity.context);
                    if (privates.size() == 0) {
                        ToastUtil.showToast("没有更多", activity.context);
                        // Returning here skips super.onSuccess and leaves the adapter unchanged.
                        return;
                    }
                    activity.adapter.prependItems(privates);
                    activity.messages = activity.adapter.getItems();
                } else {
                    activity.messages = JsonResultParser
                            .parseUserMyPrivateList(jsonObject.toString(),
                                    activity.context);
                    activity.adapter = new UserPrivateMessageAdapter(
                            activity.context, activity.messages);
                    activity.listView.setAdapter(activity.adapter);

                    // The listener is attached only on a full load. It holds this handler and
                    // reaches the activity through handler.activity.
                    activity.listView
                            .setOnRefreshListener(new UserMyPrivateRefreshListener(
                                    this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A response without an integer status hides the spinner and shows the generic failure
            // toast.
            activity.progressBar.setVisibility(View.GONE);
            ToastUtil.showResourceToast(R.string.other_fail, activity.context);
        }
        super.onSuccess(jsonObject);
    }
}
