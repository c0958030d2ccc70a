/*
 * Handles the JSON reply for one thread and its posts. A first load fills the header from the
 * first parsed bean: avatar, view count, subject, author, date, and a body built from typed
 * content pieces. It then attaches the header and a new PostAdapter, broadcasts the raw reply and
 * installs the refresh listener. A later load appends parsed posts and advances page. A failure
 * toasts and closes the screen; onFinish ends the refresh either way.
 */
package cn.evmerix.bsw.gem;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.PostAdapter;
import cn.evmerix.bsw.upload.ImageLoaderHelper;
import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;
import cn.evmerix.bsw.view.ImageCacheView;

class GemInfoAllResponseHandler extends JsonHttpResponseHandler {

	final GemInfoAllActivity activity;
	boolean loadMore = false;

	public GemInfoAllResponseHandler(GemInfoAllActivity activity,
			boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		if (content.equals("socket time out")) {
			ToastUtil.showResourceToast(R.string.socket_fail, activity.context);
		} else if (content.equals("can't resolve host")) {
			ToastUtil.showResourceToast(R.string.host_fail, activity.context);
		} else {
			ToastUtil.showResourceToast(R.string.other_fail, activity.context);
		}

		// Any network failure closes the screen after the toast, leaving no empty detail view
		// behind.
		activity.finish();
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
			if (response.getInt("status") == 0) {
				activity.progressBar.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
				if (!loadMore) {
					// Index 0 of beans is taken as the thread's opening post; every header field
					// below reads from it.
					activity.beans = JsonResultParser.parseGemInfoAll(
							response.toString(), activity.context, false);

					// If fetching or loading the icon throws, the bundled default_avatar drawable
					// is shown instead.
					try {
						ImageLoaderHelper.displayExact(activity.beans.get(0).getMy_icon(), activity.avatarView);
					} catch (Exception e2) {
						ImageLoaderHelper.display(
								"drawable://" + R.drawable.default_avatar,
								activity.avatarView);
					}
					activity.countView.setText("浏览:"
							+ activity.beans.get(0).getMy_viewcount());
					activity.titleView.setText(activity.beans.get(0)
							.getMy_subject());
					activity.nameView.setText(activity.beans.get(0)
							.getMy_author());
					activity.timeView.setText("发布日期:"
							+ activity.beans.get(0).getMy_time());

					// getMy_type and getMy_content are parallel lists: type i tells how content i
					// is shown. Tag 0 adds plain text, 1 an image, 2 text framed as a quotation,
					// and other tags add nothing. For example, types [0,1] with contents [hello,
					// url] add a hello TextView and then an image loaded from url.
					for (int i = 0; i < activity.beans.get(0).getMy_content()
							.size(); i++) {

						String tag = (String) activity.beans.get(0).getMy_type().get(i);
						String content = (String) activity.beans.get(0).getMy_content()
								.get(i);

						if (tag.equals("0")) {
							TextView tv = new TextView(activity.context);
							tv.setText(content);
							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);

							tv.setLayoutParams(layoutParams);
							activity.optionsLayout.addView(tv);
						}

						else if (tag.equals("1")) {
							ImageCacheView iv = new ImageCacheView(
									activity.context);
							// The default display's pixel width and height become the image's
							// target size, so inline images are decoded for the full screen.
							DisplayMetrics metric = new DisplayMetrics();
							activity.getWindowManager().getDefaultDisplay()
									.getMetrics(metric);
							iv.setTargetSize(metric.widthPixels,
									metric.heightPixels);
							try {
								ImageLoaderHelper.display(content, iv);
							} catch (Exception e1) {
								ImageLoaderHelper.display(
										"drawable://" + R.drawable.default_avatar,
										iv);
							}
							activity.optionsLayout.addView(iv);
						}

						else if (tag.equals("2")) {
							TextView tv = new TextView(activity.context);
							tv.setText("---------引用---------\n" + content
									+ "\n------------------------");
							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							tv.setLayoutParams(layoutParams);
							activity.optionsLayout.addView(tv);
						}
					}
					// The header is added before setAdapter; on older Android versions ListView
					// accepts header views only before an adapter is set.
					activity.listView.getRefreshableView()
							.addHeaderView(activity.headerView);
					activity.adapter = new PostAdapter(activity.context,
							activity.beans);
					activity.listView.setAdapter(activity.adapter);
					// The raw reply goes out as the list_data extra of an updata_list broadcast;
					// GemInfoUpdateReceiver parses a list_data extra with the same parser and
					// flag.
					Intent intent = new Intent("updata_list");
					intent.putExtra("list_data", response.toString());
					activity.sendBroadcast(intent);
					// The refresh listener is installed only on this first-load path; it reloads
					// through activity.loadThread.
					activity.listView
							.setOnRefreshListener(new GemInfoAllRefreshListener(this));
				} else {
					// Pages after the first are parsed with the flag set to true. An empty page
					// toasts 没有更多 and returns before page moves, which also skips super.onSuccess.
					activity.posts = JsonResultParser.parseGemInfoAll(
							response.toString(), activity.context, true);
					if (activity.posts.size() == 0) {
						ToastUtil.showToast("没有更多", activity.context);
						return;
					}
					Log.v("GemInfoAllActivity",
							"list_page.size():" + activity.posts.size());
					activity.adapter.appendPosts(activity.posts);
					activity.page++;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(response);
	}
}
