/*
 * Delays a WebView URL load through an AsyncTask. The background step does no work and returns
 * true. The post-execute step, which runs on the UI thread, calls loadUrl. SearchCommonActivity
 * checks whether this task is still running so it can drop overlapping load requests.
 */
package cn.evmerix.bsw.search;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

public class LoadPageTask extends AsyncTask<String, Integer, Boolean> {

	private Context context;
	final SearchCommonActivity activity;

	private WebView webView;
	private String url;// URL to load

	public LoadPageTask(SearchCommonActivity activity, Context context, String url, WebView webView) {
		this.activity = activity;
		this.context = context;
		this.webView = webView;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Boolean runInBackground(final String... params) {
		return true;
	}

	/**
	 * Runs from onPostExecute on the UI thread, where WebView calls are allowed. The result flag
	 * is not used.
	 */
	protected void onLoaded(Boolean network) {
		webView.loadUrl(url);
		super.onPostExecute(network);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return runInBackground(params);
	}

	@Override
	protected void onPostExecute(Boolean network) {
		onLoaded(network);
	}
}
