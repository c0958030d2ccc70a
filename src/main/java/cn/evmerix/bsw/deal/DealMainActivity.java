/*
 * Top-level trade screen that reads title, fid, uid, iscer and lookinfo from its launch intent. It
 * stores fid, uid and isCertified in statics that other activities read, for example
 * DealLookInfoActivity. Tabs are DealSearchActivity and DealLookActivity, plus
 * DealLookInfoActivity in lookinfo mode, where that tab opens at once and the bottom bar is
 * hidden. initViews must run after the title is read, and initTabs after initViews, because both
 * use its views.
 */
package cn.evmerix.bsw.deal;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;

public class DealMainActivity extends TabActivity
		implements
			OnClickListener,
			OnCheckedChangeListener {
	private Button			backButton;
	private TextView		titleView;
	private RadioGroup		tabGroup;
	private Intent			launchIntent;
	private RadioButton		firstTabButton;
	private RadioButton		thirdTabButton;
	//管理程序的显示内容
	private TabHost			tabHost;
	
	private String			title;
	/**
	 * These statics belong to no single instance: each new DealMainActivity overwrites them, and
	 * getStringExtra turns the "" defaults into null when the intent lacks the extra.
	 */
	public static String	fid			= "";
	public static String	uid			= "";
	public static boolean				isCertified	= false;
	//若是“商店信息”选项卡，则没有底部的返回上一级操作
	private boolean			lookInfoMode;
	private RelativeLayout	bottomLayout;
	
	/************************ Button ********************************/

	private void initViews() {
		backButton = (Button) findViewById(R.id.left_btn);
		titleView = (TextView) findViewById(R.id.middle_text);
		
		firstTabButton = (RadioButton) findViewById(R.id.main_tab_gem);
		
		thirdTabButton = (RadioButton) findViewById(R.id.main_tab_import);
		
		// 为控件设置标题
		titleView.setText(title);
		
		bottomLayout = (RelativeLayout) findViewById(R.id.main_bottom_container);
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(this);
	}
	
	//设置3项
	public void initTabs() {
		//初始化TabHost的Resource
		tabHost = this.getTabHost();
		
		//增加第一个标签页
		Intent one = new Intent(this,DealSearchActivity.class);
		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE").setContent(one));
		
		//增加第二个标签页
		Intent two = new Intent(this, DealLookActivity.class);
		tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO").setContent(two));
		
		// The third tab exists only in lookinfo mode, where main_tab_import selects it.
		if(lookInfoMode) {
			Intent three = new Intent(this, DealLookInfoActivity.class);
			tabHost.addTab(tabHost.newTabSpec("THRID").setIndicator("THRID").setContent(three));

			// Checking thirdTabButton below happens before the listener is attached, so the tab
			// set here is not switched again.
			tabHost.setCurrentTabByTag("THRID");
			//设置缺省被选中的标签
			thirdTabButton.setChecked(true);
		} else {
			//设置缺省被选中的标签
			firstTabButton.setChecked(true);
		}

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
			case R.id.main_tab_gem:
				tabHost.setCurrentTabByTag("ONE");
				break;
			case R.id.main_tab_import:
				// In lookinfo mode this button leads to the shop tab, so the radio group can no
				// longer reach the "TWO" look list.
				tabHost.setCurrentTabByTag(lookInfoMode ? "THRID" : "TWO");
				break;
		}
	}
	

	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			//返回
			case R.id.left_btn:
				this.finish();
				
			break;
			
		}
	}

	
	/************************ New ********************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.deal_main);
		ActivityStack.getInstance().addActivity(this);
		
		// 获取启动该Activity时的Intent
		launchIntent = this.getIntent();
		
		// 获取Intent中包含的数据
		title = launchIntent.getStringExtra("title");
		// title was read just above and must be set before initViews, which copies it into
		// titleView.
		fid = launchIntent.getStringExtra("fid");
		uid = launchIntent.getStringExtra("uid");
		isCertified = launchIntent.getBooleanExtra("iscer", false);
		
		// Defaults to false, giving the two-tab layout with the bottom bar shown.
		lookInfoMode = launchIntent.getBooleanExtra("lookinfo", false);
		
		initViews();
		
		initTabs();
		
		bindListeners();
		
		// 若是商家“商店信息”标签
		if (lookInfoMode) {
			// In lookinfo mode the bottom container is hidden after the tabs are built.
			bottomLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//点击Home键
		if(keyCode == KeyEvent.KEYCODE_HOME) {
			// The Home key finishes every activity in ActivityStack and then ends the process.
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
