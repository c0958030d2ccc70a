/*
 * Hosts a tabbed screen in a TabActivity. Each of nine tabs carries an Intent for another
 * activity. onCreate reads the "id" extra, and initTabs uses it to pick the starting tab and
 * usually to check the matching bottom radio button. After that, onCheckedChanged switches tabs
 * when a radio button is picked. onCreate also registers the activity with ActivityStack and gives
 * a TabSwitchHandler to the HandlerApplication. Pressing back finishes every activity in
 * ActivityStack and ends the process.
 */
package cn.evmerix.bsw;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TabHost;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.bean.HandlerApplication;
import cn.evmerix.bsw.deal.DealMainActivity;
import cn.evmerix.bsw.deal.DealSearchInfoActivity;
import cn.evmerix.bsw.gem.GemActivity;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.more.GemMoreActivity;
import cn.evmerix.bsw.search.SearchCommonActivity;
import cn.evmerix.bsw.user.UserCenterActivity;

public class CommonActivity extends TabActivity implements OnCheckedChangeListener {

	private Context context;

	TabHost tabHost;
	
	/**
	 * Built in onCreate before initTabs runs, because initTabs uses it as the content of the "DEV"
	 * tab. FLAG_ACTIVITY_CLEAR_TOP is set on it.
	 */
	Intent dealIntent;

	private Handler handler;
	
	Bundle searchExtras;
	
	RadioButton dealRadio;

	/**
	 * Value of the launching Intent's "id" extra. initTabs compares it with gem, user, say,
	 * search, baike, more and deal_main. Any other value selects no tab and checks no radio, so
	 * the first tab added, "ONE", stays current.
	 */
	private String tabId;
	
	private RadioGroup tabRadioGroup;
	private RadioButton oneRadio;
	private RadioButton userRadio;
	private RadioButton moreRadio;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, every tracked activity is finished and the process exits. The super call below
		// is reached only for other keys.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_main);
		// Registers this activity so that ActivityStack.finishAll, which both this class and
		// MainActivity call, closes it as well.
		ActivityStack.getInstance().addActivity(this);
		dealIntent = new Intent(this, DealSearchInfoActivity.class);
		dealIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tabId = getIntent().getStringExtra("id");
		context = this;
		initTabs();
		// The handler is created after the tabs exist and is stored on the application object, so
		// code outside this activity can post to it. The cast works only when the application
		// class is HandlerApplication; otherwise it throws ClassCastException.
		handler = new TabSwitchHandler(this);
		HandlerApplication application = (HandlerApplication)getApplicationContext();
		application.setHandler(handler);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// If the framework cannot restore the saved tab state, it is restored from an empty Bundle
		// instead. The tab chosen in onCreate then stays current and the activity does not crash.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			// saved tab state could not be restored; fall back to an empty state
			super.onRestoreInstanceState(new Bundle());
		}
	}

	/**
	 * Adds the tabs in a fixed order, each under a tag that setCurrentTabByTag later uses. The
	 * indicator text matches the tag. Two tags, "FIVE" and "TEV", both open GemMoreActivity: the
	 * radio button opens "FIVE", and the "more" id opens "TEV".
	 */
	public void initTabs() {
		tabHost = getTabHost();

		Intent one = new Intent(this, GemActivity.class);
		Intent four = new Intent(this, UserCenterActivity.class);
		Intent five = new Intent(this, GemMoreActivity.class);
		Intent six = new Intent(this,GemSayActivity.class);
		Intent sev = new Intent(this,SearchCommonActivity.class);
		Intent eev = new Intent(this,GemBaikeActivity.class);
		Intent tev = new Intent(this,GemMoreActivity.class);
		Intent vvv = new Intent(this,DealMainActivity.class);

		oneRadio = (RadioButton)this.findViewById(R.id.main_radio_button0);
		userRadio = (RadioButton)this.findViewById(R.id.main_radio_button2);
		moreRadio = (RadioButton)this.findViewById(R.id.main_radio_button3);
		dealRadio = (RadioButton)this.findViewById(R.id.main_radio_button1);
		
		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE")
				.setContent(one));
		tabHost.addTab(tabHost.newTabSpec("FOUR").setIndicator("FOUR")
				.setContent(four));
		tabHost.addTab(tabHost.newTabSpec("FIVE").setIndicator("FIVE")
				.setContent(five));
		tabHost.addTab(tabHost.newTabSpec("SIX").setIndicator("SIX")
				.setContent(six));
		tabHost.addTab(tabHost.newTabSpec("SEV").setIndicator("SEV")
				.setContent(sev));
		tabHost.addTab(tabHost.newTabSpec("EEV").setIndicator("EEV")
				.setContent(eev));
		tabHost.addTab(tabHost.newTabSpec("TEV").setIndicator("TEV")
				.setContent(tev));
		tabHost.addTab(tabHost.newTabSpec("vvv").setIndicator("vvv")
				.setContent(vvv));
		tabHost.addTab(tabHost.newTabSpec("DEV").setIndicator("DEV")
				.setContent(dealIntent)
				);

		tabRadioGroup = (RadioGroup) CommonActivity.this
				.findViewById(R.id.main_radio_group);
		// Picks the starting tab from tabId. "say", "search" and "baike" change only the tab and
		// check no radio button.
		if (tabId.equals("gem")) {
			tabHost.setCurrentTabByTag("ONE");
			oneRadio.setChecked(true);
		} else if (tabId.equals("user")) {
			tabHost.setCurrentTabByTag("FOUR");
			userRadio.setChecked(true);
		}else if (tabId.equals("say")) {
			tabHost.setCurrentTabByTag("SIX");
		}
		else if (tabId.equals("search")) {
			tabHost.setCurrentTabByTag("SEV");
		}
		else if (tabId.equals("baike")) {
			tabHost.setCurrentTabByTag("EEV");
		}
		else if (tabId.equals("more")) {
			tabHost.setCurrentTabByTag("TEV");
			moreRadio.setChecked(true);
		}
		else if (tabId.equals("deal_main")) {
			dealRadio.setChecked(true);
			tabHost.setCurrentTabByTag("DEV");
		}
		// The listener is attached only after the setChecked calls above, so those calls do not
		// run onCheckedChanged and switch the tab a second time.
		tabRadioGroup.setOnCheckedChangeListener(this);
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps a radio id to an action. button0 selects "ONE" and button1 selects "DEV". button3
		// selects "FIVE". button5 starts MainActivity and finishes this one. button2 first checks
		// the stored key.
		switch (checkedId) {
		case R.id.main_radio_button0:
			tabHost.setCurrentTabByTag("ONE");
			break;
		case R.id.main_radio_button1:
			tabHost.setCurrentTabByTag("DEV");
			break;
		case R.id.main_radio_button5:
			startActivity(new Intent(context, MainActivity.class));
			this.finish();
			break;

		case R.id.main_radio_button2:
			// 验证登录

			PrefsStore.init(context);
			// PrefsStore.init must run before getKey. When the key equals the empty string,
			// LoginActivity is started and the current tab stays as it is. Otherwise the "FOUR"
			// user tab is selected.
			if (PrefsStore.getKey().equals("")) {
				startActivity(new Intent(context, LoginActivity.class));
			} else {
				tabHost.setCurrentTabByTag("FOUR");
			}

			break;
		case R.id.main_radio_button3:
			tabHost.setCurrentTabByTag("FIVE");
			break;
		default:
			break;
		}
	}
}
