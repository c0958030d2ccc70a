/*
 * Watches page-load progress and posts message 1 at 100 so GoldHandler hides the loading dialog.
 */
package cn.evmerix.bsw.more;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GoldChromeClient extends WebChromeClient {
	final GemGoldActivity activity;

	GoldChromeClient(GemGoldActivity gemGoldActivity) {
		this.activity = gemGoldActivity;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100)
			activity.handler.sendEmptyMessage(1);
		super.onProgressChanged(view, newProgress);
	}
}
