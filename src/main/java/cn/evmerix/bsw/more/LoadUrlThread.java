/*
 * One-shot thread that posts message 0 to show the loading dialog, then asks the WebView to load
 * the URL.
 */
package cn.evmerix.bsw.more;

import android.webkit.WebView;

class LoadUrlThread extends Thread {
	private final WebView webView;
	private final String url;
	final GemGoldActivity activity;

	LoadUrlThread(GemGoldActivity gemGoldActivity, WebView view,
			String targetUrl) {
		this.activity = gemGoldActivity;
		this.webView = view;
		this.url = targetUrl;
	}

	public void run() {
		activity.handler.sendEmptyMessage(0);
		webView.loadUrl(url);
	}
}
