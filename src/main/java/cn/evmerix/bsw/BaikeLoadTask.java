package cn.evmerix.bsw;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

public class BaikeLoadTask extends AsyncTask<String, Integer, Boolean> {
	private Context context;
	final GemBaikeActivity activity;
	private String url;
	private WebView webView;

	public BaikeLoadTask(GemBaikeActivity paramBaikeActivity,
			Context paramContext, String paramString,
			WebView paramWebView) {
		this.activity = paramBaikeActivity;
		this.context = paramContext;
		this.webView = paramWebView;
		this.url = paramString;
	}

	protected Boolean doWork(String[] params) {
		return true;
	}

	protected void onResult(Boolean paramBoolean) {
		super.onPostExecute(paramBoolean);
	}

	protected Boolean doInBackground(String[] paramArrayOfString) {
		return doWork(paramArrayOfString);
	}

	protected void onPostExecute(Boolean paramBoolean) {
		onResult(paramBoolean);
	}

	/**
	 * The URL is loaded here on the UI thread, as WebView requires. The background step does
	 * nothing and always returns true.
	 */
	protected void onPreExecute() {
		this.webView.loadUrl(this.url);
		super.onPreExecute();
	}
}
