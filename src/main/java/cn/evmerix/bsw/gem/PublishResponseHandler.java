/*
 * Async HTTP callback for GemUserPublishActivity's list of sent posts. It toasts network failures
 * and always ends the pull-to-refresh state. On a status-0 reply it either appends a further page
 * or builds the first page's adapter. The first page also installs a RefreshListener that points
 * back to this handler's activity.
 */
package cn.evmerix.bsw.gem;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.UserSendAdapter;
import cn.evmerix.bsw.bean.GemUserSendBean;
import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

class PublishResponseHandler extends JsonHttpResponseHandler {
	final GemUserPublishActivity activity;
	/**
	 * True when this response is a further page to append; false when it replaces the whole list.
	 */
	boolean loadMore = false;

	public PublishResponseHandler(
			GemUserPublishActivity gemUserPublishActivity, boolean loadMore) {
		this.activity = gemUserPublishActivity;
		this.loadMore = loadMore;
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		// The failure text is matched against two exact phrases to choose the toast; any other
		// text gets the generic error.
		if (content.equals("socket time out")) {
			ToastUtil.showResourceToast(R.string.text_http_timeout,
					activity.context);
		} else if (content.equals("can't resolve host")) {
			ToastUtil.showResourceToast(R.string.text_http_unknown,
					activity.context);
		} else {
			ToastUtil.showResourceToast(R.string.text_http_unknown_error,
					activity.context);
		}
		super.onFailure(error, content);
	}

	@Override
	public void onFinish() {
		// Runs after both success and failure, so the refresh spinner stops either way.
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
			Log.w("GemUserPublishActivity",
					"data： " + response.getString("result"));
			Log.w("GemUserPublishActivity",
					"status： " + response.getString("status"));
			// Any status other than 0 leaves the progress bar and list as they were.
			if (response.getInt("status") == 0) {
				activity.progressBar.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				if (loadMore) {
					List<GemUserSendBean> moreBeans = JsonResultParser.parseGemUserSendList(
							response.toString(), activity.context);
					// An empty further page shows "no more" and returns early, which skips
					// super.onSuccess.
					if (moreBeans.size() == 0) {
						ToastUtil
								.showToast("没有更多", activity.context);
						return;
					}
					activity.adapter.appendItems(moreBeans);
				} else {
					// A fresh load replaces beans and builds a new adapter over them, discarding
					// any items that were appended earlier.
					activity.beans = JsonResultParser.parseGemUserSendList(
							response.toString(), activity.context);
					activity.adapter = new UserSendAdapter(activity.context,
							activity.beans);
					activity.listView.setAdapter(activity.adapter);
					activity.listView
							.setOnRefreshListener(new RefreshListener(this));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(response);
	}
}
