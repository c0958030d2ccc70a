/*
 * Loads a URL into the Baike WebView through an AsyncTask. onPreExecute, which runs on the UI
 * thread before the background step, calls loadUrl. doInBackground only returns true, and
 * onPostExecute passes that result to the superclass.
 */
package cn.evmerix.bsw;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

public class BaikeLoadTask extends AsyncTask<String, Integer, Boolean> {
	private Context context;
	final GemBaikeActivity activity;
	private String url;
	private WebView webView;

	public BaikeLoadTask(GemBaikeActivity activity,
			Context context, String url,
			WebView webView) {
		this.activity = activity;
		this.context = context;
		this.webView = webView;
		this.url = url;
	}

	protected Boolean doWork(String[] params) {
		return true;
	}

	protected void onResult(Boolean result) {
		super.onPostExecute(result);
	}

	protected Boolean doInBackground(String[] params) {
		return doWork(params);
	}

	protected void onPostExecute(Boolean result) {
		onResult(result);
	}

	protected void onPreExecute() {
		// loadUrl runs here because WebView methods must be called on the UI thread, not from
		// doInBackground's worker thread.
		this.webView.loadUrl(this.url);
		super.onPreExecute();
	}
}
