/*
 * Shows one certificate query page in a WebView. The page is picked by
 * DiplomaSearchActivity.certificateType, which indexes both the titles array and the search_url
 * resource array. When the network is available, initWebView builds the progress dialog and the
 * ProgressHandler, and attaches clients that route links through loadPage. loadPage opens the
 * dialog and starts a LoadPageTask, and the chrome client closes the dialog at full progress.
 * Without a network connection only a toast is shown, and none of this setup happens.
 */
package cn.evmerix.bsw.search;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.upload.NetworkUtil;
import cn.evmerix.bsw.upload.ToastUtil2;

public class SearchCommonActivity extends Activity implements View.OnClickListener {

	private int index;
	private String[] titles = { "GIA证书查询", "AGS证书查询", "AIGS证书查询",
			"EGL证书查询", "GDTC证书查询", "GRS证书查询", "HRD证书查询", "IGI证书查询", "NGTC证书查询" };

	private Button backButton;
	private Button refreshButton;
	private TextView titleView;
	private WebView webView;

	LoadPageTask loadTask;
	ProgressDialog progressDialog;
	Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_common);

		ActivityStack.getInstance().addActivity(this);

		initViews();

		// handler and progressDialog exist only after initWebView, so loadPage must not be reached
		// on the no-network path.
		if (NetworkUtil.isNetworkAvailable(this)) {
			initWebView();

			index = DiplomaSearchActivity.certificateType;

			// The same index picks both the title and the URL, so R.array.search_url must follow
			// the order of titles.
			titleView.setText(titles[index]);
			String[] urlArray = getResources().getStringArray(
					R.array.search_url);
			loadPage(webView, urlArray[index]);
		} else {
			ToastUtil2.showToast(this, "请检查网络是否正常！");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The dialog exists only when the network check passed, which is why it is checked for
		// null.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.root_view);
		backButton = (Button) findViewById(R.id.back_button);
		refreshButton = (Button) findViewById(R.id.refresh_button);
		refreshButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title_text_view);
		backButton.setOnClickListener(this);
	}

	public void initWebView() {
		progressDialog = new ProgressDialog(this.getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("数据载入中，请稍候！");
		handler = new ProgressHandler(this);

		// 启用支持javascript
		WebSettings seting = webView.getSettings();
		seting.setJavaScriptEnabled(true);

		// 滚动条覆盖在内容区域内
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		// 拦截页面内的链接，交给异步任务加载
		webView.setWebViewClient(new PageWebViewClient(this));

		// 页面加载完成时隐藏进度框
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
	}

	private void startLoad(WebView webView, String url) {
		// A request that arrives while a task is still running is dropped. The dialog that
		// loadPage already showed closes when the running page reaches full progress.
		if (loadTask == null
				|| loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new LoadPageTask(this, this, url, webView);
			loadTask.execute("异步线程");
		}
	}

	public void loadPage(WebView webView, String url) {
		// Shows the progress dialog before the load starts; this requires initWebView to have
		// created the handler.
		handler.sendEmptyMessage(0);
		startLoad(webView, url);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's history first and leaves the screen only when there is
		// no history left.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}
}
