/*
 * Parses each JSON reply for GemInfoBoardNewActivity with JsonResultParser.parseGemInfoBoards and
 * acts on it only when its status field is 0. The activity's page counter goes up by one for each
 * non-empty page appended.
 */
package cn.evmerix.bsw.gem;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.GemInfoBoardAdapter;
import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

/**
 * Handles board thread lists: loadMore appends a page, otherwise beans and the adapter are
 * replaced. A failure hides the spinner and shows the failure toast; onFinish ends the refresh.
 */
class GemInfoBoardResponseHandler extends JsonHttpResponseHandler {

	final GemInfoBoardNewActivity activity;
	boolean loadMore = false;

	public GemInfoBoardResponseHandler(GemInfoBoardNewActivity activity,
			boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// onSuccess, which otherwise hides the spinner, does not run on failure, so the spinner is
		// hidden here.
		activity.progressBar.setVisibility(View.GONE);
		ToastUtil.showResourceToast(R.string.other_fail, activity.context);
		super.onFailure(error, content);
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
	public void onSuccess(JSONObject response) {
		try {
			// A nonzero status leaves the spinner as it was; a missing status key throws
			// JSONException, which is only printed.
			if (response.getInt("status") == 0) {
				activity.progressBar.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				if (loadMore) {
					List moreItems = JsonResultParser.parseGemInfoBoards(
							response.toString(), activity.context);
					// An empty page toasts and returns, so page stays put and super.onSuccess is
					// skipped.
					if (moreItems.size() == 0) {
						ToastUtil.showToast("没有更多", activity.context);
						return;
					}
					activity.adapter.appendItems(moreItems);
					activity.page++;
				} else {
					activity.beans = JsonResultParser.parseGemInfoBoards(
							response.toString(), activity.context);
					// A new adapter over the fresh beans replaces the old one and drops any pages
					// appended before.
					activity.adapter = new GemInfoBoardAdapter(
							activity.context, activity.beans);
					activity.listView.setAdapter(activity.adapter);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(response);
	}
}
