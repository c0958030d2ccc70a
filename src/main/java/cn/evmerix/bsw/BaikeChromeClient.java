/*
 * Reports page-load completion for the Baike screen: when the WebView reports progress 100, it
 * posts message 1 so the activity's handler hides the progress dialog.
 */
package cn.evmerix.bsw;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BaikeChromeClient extends WebChromeClient {
	final GemBaikeActivity activity;

	BaikeChromeClient(GemBaikeActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int progress) {
		if (progress == 100)
			this.activity.handler.sendEmptyMessage(1);
		super.onProgressChanged(view, progress);
	}
}
