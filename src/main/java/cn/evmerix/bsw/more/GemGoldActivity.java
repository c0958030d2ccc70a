/*
 * Shows a gold-price web page in a WebView with a loading dialog. setupWebView creates the dialog
 * and GoldHandler and hooks up GoldWebViewClient and GoldChromeClient. loadUrl then starts a
 * LoadUrlThread that posts message 0 to show the dialog, and GoldChromeClient posts 1 at full
 * progress to hide it. All of this happens only when the network is available at creation.
 */
package cn.evmerix.bsw.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import cn.evmerix.bsw.CommonActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.upload.NetworkUtil;
import cn.evmerix.bsw.upload.ToastUtil2;

public class GemGoldActivity extends Activity implements View.OnClickListener {
	private WebView webView;
	private Button backButton;
	private Button hiddenButton;
	ProgressDialog progressDialog;
	private Intent intent;
	Handler handler;

	private void initViews() {
		webView = (WebView) this.findViewById(R.id.webview_content);
		backButton = (Button) this.findViewById(R.id.btn_back);
		hiddenButton = (Button) this.findViewById(R.id.btn_hidden);
		backButton.setOnClickListener(this);
		hiddenButton.setVisibility(View.GONE);
	}

	/**
	 * Must run before loadUrl, because LoadUrlThread and GoldChromeClient use the handler created
	 * here.
	 */
	public void setupWebView() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据载入中，请稍候！");
		handler = new GoldHandler(this);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// Every link is sent back through loadUrl, so each navigation shows the loading dialog
		// again.
		webView.setWebViewClient(new GoldWebViewClient(this));
		webView.setWebChromeClient(new GoldChromeClient(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog when the activity is destroyed; progressDialog is null if
		// setupWebView never ran.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public void loadUrl(WebView view, String url) {
		new LoadUrlThread(this, view, url).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView history and leaves the activity only when there is
		// none.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Only the back button has this listener. It reopens CommonActivity with id "more" and
		// finishes this screen.
		Intent i = new Intent(this, CommonActivity.class);
		i.putExtra("id", "more");
		startActivity(i);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_page);
		ActivityStack.getInstance().addActivity(this);
		initViews();
		// Offline, only a toast is shown, so handler and progressDialog stay null and no page
		// loads.
		if (NetworkUtil.isNetworkAvailable(this)) {
			setupWebView();
			intent = getIntent();
			loadUrl(webView,
					"http://portal.example/source/plugin/mobile/more/newGoldPrice.html");
		} else {
			ToastUtil2.showToast(this, "请检查网络是否正常！");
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
}
