/*
 * Shows a web page in a WebView, with a thin horizontal progress bar and back and forward buttons
 * in the title bar. findViews builds the progress bar and adds it to the container. If a network
 * is available, onCreate calls setupWebView to create the progress dialog, the SayHandler and the
 * WebView clients, and then calls loadUrl. The default zoom depends on the screen density that
 * MainActivity stores in BitmapSizes.cropSize. onDestroy dismisses the dialog if it was created.
 */
package cn.evmerix.bsw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.upload.NetworkUtil;
import cn.evmerix.bsw.upload.ToastUtil2;
import cn.evmerix.bsw.view.BitmapSizes;

public class GemSayActivity extends Activity implements OnClickListener {
	/**
	 * 宝石说
	 */
	private WebView webView;
	LinearLayout container;

	private Intent launchIntent;

	Handler handler;
	ProgressDialog progressDialog;

	SayLoadTask loadTask;
	ProgressBar progressBar;

	private Button backButton;

	private Button forwardButton;

	private TextView titleView;

	/**
	 * Same single-task rule as GemBaikeActivity: a new SayLoadTask starts only when none exists or
	 * the previous one is not RUNNING.
	 */
	final void startLoadTask(WebView webView, String url) {
		if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new SayLoadTask(this, GemSayActivity.this, url, webView);
			loadTask.execute(new String[] { "异步线程" });
		}
	}

	private void findViews() {
		webView = (WebView) this.findViewById(R.id.net_webView);
		backButton = (Button) this.findViewById(R.id.back_title_bn);
		forwardButton = (Button) this.findViewById(R.id.fwd_title_bn);
		container = (LinearLayout) this.findViewById(R.id.net_container);
		titleView = (TextView) this.findViewById(R.id.title_tv);
		// Builds the progress bar in code: horizontal style, full width, 3 pixels high. It is
		// appended to the end of net_container.
		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3));
		container.addView(progressBar);

		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void setupWebView() {
		// The dialog takes the parent activity as its context. When this activity runs as a tab
		// inside CommonActivity, that parent is CommonActivity.
		progressDialog = new ProgressDialog(GemSayActivity.this.getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据载入中，请稍候！");
		handler = new SayHandler(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setSupportZoom(true);
		// Picks the default zoom from BitmapSizes.cropSize. That value is whatever
		// MainActivity.onCreate last stored, or its initial value if MainActivity has not run.
		applyDefaultZoom();
		webView.getSettings().setBuiltInZoomControls(true);
		Log.v("\tDisplayMetri.destity", BitmapSizes.cropSize + "");
		webView.setWebViewClient(new SayWebViewClient(this));
		webView.setWebChromeClient(new SayChromeClient(this));
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadUrl(WebView webView, String url) {
		// Sends message 0 to the handler first; handler is assigned only in setupWebView, so
		// setupWebView must run before this.
		handler.sendEmptyMessage(0);
		startLoadTask(webView, url);
	}

	/**
	 * Maps the stored densityDpi to a zoom level. For example, a 240 dpi screen equals
	 * DENSITY_HIGH and gives FAR, 160 gives MEDIUM, and 120 gives CLOSE. Any other density, such
	 * as 320, leaves the WebView's default zoom unchanged.
	 */
	public void applyDefaultZoom() {
		switch (BitmapSizes.cropSize) {
		case DisplayMetrics.DENSITY_HIGH:
			webView.getSettings()
					.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			break;
		case DisplayMetrics.DENSITY_LOW:
			webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first steps back through the WebView history. Only when no history remains
		// does default handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_title_bn:
			// Unlike GemBaikeActivity, the title-bar back button finishes the activity once there
			// is no WebView history left.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.fwd_title_bn:
			webView.goForward();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_more_gold_main);
		ActivityStack.getInstance().addActivity(this);
		findViews();
		if (NetworkUtil.isNetworkConnected(GemSayActivity.this)) {
			setupWebView();
			launchIntent = this.getIntent();
			titleView.setText("宝石说");
			loadUrl(webView, "http://app.maker.example/shuo/index.php/wap/");
		} else {
			ToastUtil2.showToast(this, "请检查网络是否正常！");
		}
	}

}
