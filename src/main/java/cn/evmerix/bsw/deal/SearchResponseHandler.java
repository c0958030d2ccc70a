/*
 * Handles the JSON reply of a deal search for DealSearchInfoActivity in one of two modes. A fresh
 * search replaces the list and its adapter. A load-more request appends one page to the existing
 * adapter and moves currentPage forward. The progress bar is shown only for fresh searches, and
 * the list view's refresh state is cleared when the request ends.
 */
package cn.evmerix.bsw.deal;

import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.DealSearchAdapter;
import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResponseHandler extends JsonHttpResponseHandler {
	final DealSearchInfoActivity activity;
	/**
	 * Chosen per request: true appends to dealAdapter, so a fresh search must already have created
	 * that adapter.
	 */
	boolean loadMore = false;

	public SearchResponseHandler(DealSearchInfoActivity activity,
			boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// A failed request ends the loading as a non-zero status does.
		activity.progressBar.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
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
		if (!loadMore) {
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}

	}

	@Override
	public void onSuccess(JSONObject res) {
		try {
			// Only status 0 updates the list. Any other status shows the list as it was and says so.
			if (res.getInt("status") == 0) {
				activity.progressBar.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);

				if (loadMore) {
					List moreData = new ArrayList();
					moreData = JsonResultParser.parseDealSearchList(
							res.toString(), activity.context);
					// An empty page means the last page was reached. The early return skips
					// super.onSuccess and leaves currentPage unchanged.
					if (moreData.size() == 0) {
						ToastUtil.showToast("没有更多", activity.context);
						return;
					} else {
						activity.dealAdapter.appendItems(moreData);
						activity.currentPage++;
					}
				} else {
					// The list and its adapter are both replaced, so earlier pages are dropped and
					// paging starts again from what this reply holds.
					activity.dealList = JsonResultParser.parseDealSearchList(
							res.toString(), activity.context);
					activity.dealAdapter = new DealSearchAdapter(
							activity.context, activity.dealList);
					activity.listView.setAdapter(activity.dealAdapter);
				}
			} else {
				activity.progressBar.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				ToastUtil.showResourceToast(R.string.other_fail, activity.context);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(res);
	}
}
