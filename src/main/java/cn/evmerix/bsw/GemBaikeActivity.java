/*
 * Shows an encyclopedia web page in a WebView, with back and forward buttons in the title bar.
 * onCreate first checks for a network connection. If there is one, setupWebView creates the
 * progress dialog, the BaikeHandler and the WebView clients, and then loadUrl starts loading. If
 * there is none, only a toast is shown and the WebView is never set up. onDestroy dismisses the
 * dialog if it was created.
 */
package cn.evmerix.bsw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.upload.NetworkUtil;
import cn.evmerix.bsw.upload.ToastUtil2;

public class GemBaikeActivity extends Activity implements OnClickListener {

	/**
	 * 宝石百科
	 */

	private WebView webView;

	private Intent launchIntent;

	Handler handler;
	ProgressDialog progressDialog;

	BaikeLoadTask loadTask;

	private Button backButton;

	private Button forwardButton;

	private TextView titleView;

	private void findViews() {
		webView = (WebView) this.findViewById(R.id.net_webView);
		backButton = (Button) this.findViewById(R.id.back_title_bn);
		forwardButton = (Button) this.findViewById(R.id.fwd_title_bn);
		titleView = (TextView) this.findViewById(R.id.title_tv);
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
	}

	/**
	 * Runs at most one load at a time. A new BaikeLoadTask is created only when there is none yet
	 * or the previous one is no longer RUNNING; a call made while one runs is dropped. An
	 * AsyncTask can execute only once, so each load needs a new instance.
	 */
	final void startLoadTask(WebView webView, String url) {
		if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new BaikeLoadTask(this, GemBaikeActivity.this, url,
					webView);
			loadTask.execute(new String[] { "异步线程" });
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void setupWebView() {
		// The dialog takes this activity as its context, while GemSayActivity uses its parent. It
		// is created only here, so it exists only on the connected path.
		progressDialog = new ProgressDialog(GemBaikeActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据载入中，请稍候！");
		handler = new BaikeHandler(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.setWebViewClient(new BaikeWebViewClient(this));
		webView.setWebChromeClient(new BaikeChromeClient(this));
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadUrl(WebView webView, String url) {
		// Message 0 goes to the handler before the task starts. handler is assigned in
		// setupWebView, so setupWebView must run before loadUrl.
		handler.sendEmptyMessage(0);
		startLoadTask(webView, url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the offline path, where setupWebView never ran.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_title_bn:
			// The title-bar back button only steps back through the WebView history; with no
			// history it does nothing and does not finish the activity.
			webView.goBack();
			break;
		case R.id.fwd_title_bn:
			webView.goForward();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first steps back through the WebView history. Only when there is no page to
		// return to does the default back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_more_gold_main);
		ActivityStack.getInstance().addActivity(this);
		findViews();
		if (NetworkUtil.isNetworkConnected(GemBaikeActivity.this)) {
			setupWebView();
			launchIntent = this.getIntent();
			titleView.setText("珠宝百科");
			loadUrl(webView, "http://www.gemsite.example/wiki");
		} else {
			ToastUtil2.showToast(this, "请检查网络是否正常！");
		}
	}
}
