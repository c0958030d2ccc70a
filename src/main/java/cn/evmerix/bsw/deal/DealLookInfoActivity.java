/*
 * Merchant shop page with a header (avatar, banner, name, info, status) filled by LookInfoLoadTask
 * and three tabs: DealSalesActivity with "bool" true and false, and DealIntroActivity. The radio
 * group switches tabs, and the intro tab opens only when DealMainActivity.isCertified is set.
 * onCreate copies DealMainActivity.uid into the static uid, then calls initViews before initTabs,
 * which needs firstTabButton, and finally loadData.
 */
package cn.evmerix.bsw.deal;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TabHost;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.upload.ToastUtil2;
import cn.evmerix.bsw.view.AsyncImageView;

import java.util.List;

public class DealLookInfoActivity extends TabActivity
		implements
			OnCheckedChangeListener {
	
	private void loadData() {
		// Starts a new task only when none exists or the last one has stopped running.
		if (loadTask == null
				|| loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new LookInfoLoadTask(this, context);
			loadTask.execute("\u5f02\u6b65\u7ebf\u7a0b");
		}
	}
	
	private void initViews() {
		avatarView = (AsyncImageView)findViewById(R.id.deal_content_header_gem_avatar);
		//shopBanner
		bannerView = (ImageView)findViewById(R.id.deal_look_info_banner);
		shopNameView = (TextView)findViewById(R.id.deal_content_header_gem_label);
		shopInfoView = (TextView)findViewById(R.id.deal_content_header_gem_count);
		shopStatusView = (TextView)findViewById(R.id.deal_look_info_shop_condition);
		firstTabButton = (RadioButton)findViewById(R.id.look_info_sell);
		contentLayout = (LinearLayout)findViewById(R.id.deal_look_info_content);
		progressBar = (ProgressBar) findViewById(R.id.deal_content_process);
	}

	private void bindListeners() {

	}
	
	ProgressBar progressBar;
	ImageView bannerView;
	AsyncImageView avatarView;
	TextView shopNameView;
	TextView shopInfoView;
	TextView shopStatusView;
	LinearLayout contentLayout;
	
	LookInfoLoadTask		loadTask;
	List items;
	Context context;
	Handler handler = new LookInfoHandler(this);
	private RadioButton		firstTabButton;
	private RadioGroup		tabGroup;
	/**
	 * Static copy of DealMainActivity.uid taken in onCreate; every new instance overwrites it.
	 */
	public static String uid;
	//管理程序的显示内容
	private TabHost			tabHost;

	//设置3项
	public void initTabs() {
		//初始化TabHost的Resource
		tabHost = this.getTabHost();
		
		//增加第一个标签页
		Intent one = new Intent(this, DealSalesActivity.class);
		one.putExtra("bool", true);
		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE").setContent(one));
		
		//增加第二个标签页
		Intent two = new Intent(this, DealSalesActivity.class);
		two.putExtra("bool", false);
		tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO").setContent(two));
		
		//商家介绍
		Intent three = new Intent(this, DealIntroActivity.class);
		// The tag "THRID" must match the one used in onCheckedChanged, or the intro tab cannot be
		// selected.
		tabHost.addTab(tabHost.newTabSpec("THRID").setIndicator("THRID").setContent(three));
		
		//设置缺省被选中的标签
		firstTabButton.setChecked(true);
		
		//RadioGroup的resource
		tabGroup = (RadioGroup)findViewById(R.id.main_tabs_menu);
		
		//为RadioGroup设置Listener
		tabGroup.setOnCheckedChangeListener(this);
	}
	
	//菜单选单监听器
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			//选择"标签一"
			case R.id.look_info_sell:
				tabHost.setCurrentTabByTag("ONE");
				
				break;
			case R.id.look_info_buy:
				tabHost.setCurrentTabByTag("TWO");
				
				break;
			case R.id.look_info_intro:
				//检查该卖家是否已经经过了认证
				if(DealMainActivity.isCertified) {
					// When not certified, only the toast shows and the current tab stays, although
					// the intro radio button is already checked.
					tabHost.setCurrentTabByTag("THRID");
				} else {
					ToastUtil2.showToast(context, "\u53ea\u6709\u8ba4\u8bc1\u5546\u5bb6\u53ef\u663e\u793a\u5546\u94fa\u4ecb\u7ecd!");
				}
				
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.deal_look_info);
		context = this;
		
		//获取用户uid
		uid = DealMainActivity.uid;
		
		//初始化所有的View
		initViews();
		
		//为各个控件设置监听器
		bindListeners();
		
		// Runs after the static uid is copied above, so the tab activities are created with it
		// already set.
		initTabs();
		//加载数据
		loadData();
	}
}
