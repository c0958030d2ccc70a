/*
 * Sends every link into GemGoldActivity.loadUrl and returns true so the WebView does not load it
 * itself.
 */
package cn.evmerix.bsw.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoldWebViewClient extends WebViewClient {
	final GemGoldActivity activity;

	GoldWebViewClient(GemGoldActivity gemGoldActivity) {
		this.activity = gemGoldActivity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.loadUrl(view, url);
		return true;
	}
}
