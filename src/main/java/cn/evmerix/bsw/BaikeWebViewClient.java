/*
 * Intercepts each link the Baike WebView would follow. It posts message 0 to show the progress
 * dialog, then hands the URL to the activity's startLoadTask.
 */
package cn.evmerix.bsw;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaikeWebViewClient extends WebViewClient {
	final GemBaikeActivity activity;

	BaikeWebViewClient(GemBaikeActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		this.activity.handler.sendEmptyMessage(0);
		this.activity.startLoadTask(view, url);
		// Returning true stops the WebView from loading the URL itself.
		return true;
	}
}
