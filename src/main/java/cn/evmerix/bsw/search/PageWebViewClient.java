/*
 * Sends every link the WebView would follow through SearchCommonActivity.loadPage, so each
 * navigation shows the progress dialog and runs through a LoadPageTask. Returning true stops the
 * WebView from loading the link itself.
 */
package cn.evmerix.bsw.search;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
	final SearchCommonActivity activity;
	
	PageWebViewClient(SearchCommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.loadPage(view, url);
		return true;
	}
}
