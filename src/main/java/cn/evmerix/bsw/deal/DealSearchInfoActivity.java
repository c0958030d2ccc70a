/*
 * Runs an advanced deal search against a remote endpoint and shows the results in a
 * pull-to-refresh list, 50 per page. The criteria come from the "sc_id" DealSearchBean extra, or
 * default to "0" codes and an empty keyword when none was passed. loadPage and searchFirstPage
 * build the same query URL from the bean and sortOrder and hand the reply to
 * SearchResponseHandler; choosing an order in the sort popup sets sortOrder and restarts at page
 * 1. This activity also listens for clicks and touches on the popup's views, so those events reach
 * onClick and onTouch.
 */
package cn.evmerix.bsw.deal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.DealSearchAdapter;
import cn.evmerix.bsw.bean.DealSearchBean;
import cn.evmerix.bsw.bean.HandlerApplication;
import cn.evmerix.bsw.net.HttpHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.Arrays;
import java.util.List;

/**
 * 高级搜索获取数据界面
 * 
 */
@SuppressLint("NewApi")
public class DealSearchInfoActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener {
	Context context;
	PopupWindow popupWindow;
	PullToRefreshListView listView;
	ProgressBar progressBar;
	private Button filterButton;

	DealSearchAdapter dealAdapter;

	List dealList;
	/**
	 * True only when a bean came in the intent; otherwise onCreate builds a default bean, so
	 * searchBean is never null after onCreate.
	 */
	boolean hasSearchBean;
	DealSearchBean searchBean;

	private Button backButton;
	private Button homeButton;
	private Button moreButton;

	private void initViews() {
		// Ids and field names differ: filterButton is ib_home and opens the sort popup, while
		// homeButton is ib_search and signals the application handler.
		filterButton = (Button) findViewById(R.id.ib_home);
		backButton = (Button) findViewById(R.id.ib_back);
		homeButton = (Button) findViewById(R.id.ib_search);

		progressBar = (ProgressBar) findViewById(R.id.pb_common);
		listView = (PullToRefreshListView) findViewById(R.id.dealListView);

		titleView = (TextView) findViewById(R.id.tv_title);
		moreButton = (Button) findViewById(R.id.ib_more);
		moreButton.setVisibility(View.VISIBLE);
	}

	private void bindListeners() {
		filterButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		homeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// Pull-to-refresh events go to SearchRefreshListener, which is given this activity.
		listView.setOnRefreshListener(new SearchRefreshListener(this));

		moreButton.setOnClickListener(new LoginOrSubmitClickListener(this));
	}

	private TextView titleView;
	private List qList;

	private String[] sortNames;
	private String[] sortValues;
	private String[] sortCodes = new String[] { "0", "1", "2", "3" };

	/**
	 * Builds a new popup each time; its six sort buttons use this activity as click listener, so a
	 * choice lands in onClick, and a touch on mainView closes it through onTouch. The window is a
	 * fixed 460 by 460 pixels, closes on outside touches and is focusable so it takes input.
	 */
	@SuppressWarnings("deprecation")
	private void showSortPopup() {
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.popup_home, null);
		LinearLayout mainView = (LinearLayout) layout
				.findViewById(R.id.mainView);

		Button priceDownButton = (Button) layout
				.findViewById(R.id.bt_price_down);
		Button priceUpButton = (Button) layout.findViewById(R.id.bt_price_up);
		Button time_up = (Button) layout.findViewById(R.id.bt_time_up);
		Button time_down = (Button) layout.findViewById(R.id.bt_time_down);

		Button slower = (Button) layout.findViewById(R.id.bt_slower);
		Button faster = (Button) layout.findViewById(R.id.bt_faster);

		priceDownButton.setOnClickListener((View.OnClickListener) context);
		priceUpButton.setOnClickListener((View.OnClickListener) context);

		time_up.setOnClickListener((View.OnClickListener) context);
		time_down.setOnClickListener((View.OnClickListener) context);

		slower.setOnClickListener((View.OnClickListener) context);
		faster.setOnClickListener((View.OnClickListener) context);

		popupWindow = new PopupWindow(context);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setWidth(460);
		popupWindow.setHeight(460);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(layout);

		mainView.setOnTouchListener((View.OnTouchListener) context);

		// Offset from the top of llMain: 70 pixels below the title's bottom edge, so a title
		// ending at 96 puts the popup at 166, centred horizontally by the gravity.
		int locationY = 70 + titleView.getBottom();
		int locationX = getWindowManager().getDefaultDisplay().getWidth() / 2;
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.showAtLocation((View) findViewById(R.id.llMain), Gravity.TOP
				| Gravity.CENTER_HORIZONTAL, 0, locationY);
	}

	/**
	 * Sent as the sort parameter; "3" is also what the time-down button sets, so the first load
	 * uses that order.
	 */
	private String sortOrder = "3";

	/**
	 * Each sort button sets its code (price down 2, price up 1, time down 3, time up 4, slower 5,
	 * faster 6), closes the popup if one exists and reloads from page 1.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_price_down:
			sortOrder = "2";
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			searchFirstPage();
			break;
		case R.id.bt_price_up:
			sortOrder = "1";
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			searchFirstPage();
			break;

		case R.id.bt_time_down:
			sortOrder = "3";
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			searchFirstPage();
			break;

		case R.id.bt_time_up:
			sortOrder = "4";
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			searchFirstPage();
			break;

		case R.id.bt_faster:
			sortOrder = "6";
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			searchFirstPage();
			break;

		case R.id.bt_slower:
			sortOrder = "5";
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			searchFirstPage();
			break;

		case R.id.ib_home:
			showSortPopup();
			break;
		case R.id.ib_search:
			((HandlerApplication) getApplicationContext()).getHandler()
					.sendEmptyMessage(0);
			break;

		case R.id.ib_back:
			finish();
			break;
		}
	}

	/**
	 * Sent as nums on every request.
	 */
	private int pageSize = 50;
	int currentPage = 1;

	/**
	 * 搜索第一页
	 */
	private void searchFirstPage() {
		RequestParams params = new RequestParams();
		params.put("nums", String.valueOf(pageSize));
		params.put("page", "1");
		currentPage = 1;
		// Only the keyword is URL-encoded; the other bean codes are appended as they are, so they
		// must already be valid in a query string.
		String url = "http://www.jewelmarket.example/source/plugin/mobile/deal/dealSearch.php?fid=224&style="
				+ searchBean.getLb()
				+ "&jilu="
				+ searchBean.getZt()
				+ "&materials="
				+ searchBean.getOne()
				+ "&materialstwo="
				+ searchBean.getTwo()
				+ "&xingzhuang="
				+ searchBean.getKuan()
				+ "&treatment="
				+ searchBean.getYh()
				+ "&range="
				+ searchBean.getRang()
				+ "&keyword="
				+ Uri.encode(searchBean.getKey()) + "&sort=" + sortOrder;
		HttpHelper.get(url, params, new SearchResponseHandler(this, false));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal);
		// Null when the caller passed no "sc_id" extra.
		searchBean = (DealSearchBean) getIntent().getSerializableExtra("sc_id");
		initViews();
		bindListeners();
		// Must be set before loadPage runs and before any popup is shown, since showSortPopup
		// casts context to the listener interfaces.
		context = this;
		if (searchBean != null) {
			hasSearchBean = true;
		} else {
			hasSearchBean = false;
			searchBean = new DealSearchBean();
			searchBean.setLb("0");
			searchBean.setZt("0");
			searchBean.setKey("");
			searchBean.setKuan("0");
			searchBean.setRang("0");

			searchBean.setOne("0");
			searchBean.setTwo("0");

			searchBean.setYh("0");
		}
		Resources resources = getResources();
		sortNames = resources.getStringArray(R.array.down_arr);
		sortValues = resources.getStringArray(R.array.down_arrcode);
		qList = Arrays.asList(sortNames);
		loadPage();
	}

	/**
	 * 列表已有数据时加载下一页，否则加载当前页
	 */
	final void loadPage() {
		RequestParams params = new RequestParams();
		params.put("nums", String.valueOf(pageSize));
		boolean hasData = true;
		try {
			int dataCount = dealAdapter.getCount();
			if (dataCount > 0) {
				params.put("page", String.valueOf(currentPage + 1));

			} else {
				params.put("page", String.valueOf(currentPage));
				hasData = false;
			}
		} catch (Exception e) {
			params.put("page", "1");
			hasData = false;
		}
		String url = "http://www.jewelmarket.example/source/plugin/mobile/deal/dealSearch.php?fid=224&style="
				+ searchBean.getLb()
				+ "&jilu="
				+ searchBean.getZt()
				+ "&materials="
				+ searchBean.getOne()
				+ "&materialstwo="
				+ searchBean.getTwo()
				+ "&xingzhuang="
				+ searchBean.getKuan()
				+ "&treatment="
				+ searchBean.getYh()
				+ "&range="
				+ searchBean.getRang()
				+ "&keyword="
				+ Uri.encode(searchBean.getKey()) + "&sort=" + sortOrder;
		HttpHelper.get(url, params, new SearchResponseHandler(this, hasData));
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(context, DealActivity.class);
		// Position minus one indexes dealList, so list position 1 opens element 0.
		intent.putExtra("tid",
				((DealSearchBean) dealList.get(position - 1)).getTid());
		startActivity(intent);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Registered only on the popup's mainView, so popupWindow is set whenever this runs; it
		// closes on finger-up and returns false, leaving the event unconsumed.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			popupWindow.dismiss();
		}
		return false;
	}
}
