/*
 * Sends message 1 to the activity's ProgressHandler when a page reaches 100 percent. This closes
 * the dialog that loadPage opened with message 0.
 */
package cn.evmerix.bsw.search;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {

	final SearchCommonActivity activity;

	ProgressWebChromeClient(SearchCommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.handler.sendEmptyMessage(1);
		}
		super.onProgressChanged(view, newProgress);
	}
}
