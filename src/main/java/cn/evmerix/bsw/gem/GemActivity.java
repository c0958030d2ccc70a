/*
 * Tab host whose three tabs show GemHotActivity, GemHotBoardActivity and GemBoardActivity,
 * switched through a radio group rather than the tab widget. Two buttons either open
 * GemPublishActivity or return to MainActivity and close this screen. onCreate must set the layout
 * before initViews, because initViews looks up views in that layout.
 */
package cn.evmerix.bsw.gem;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TabHost;

import cn.evmerix.bsw.MainActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.manager.ActivityStack;

public class GemActivity extends TabActivity implements OnClickListener,
		OnCheckedChangeListener {
	private TabHost tabHost;
	private RadioButton radioButton;
	private RadioGroup radioGroup;
	private Button postButton;
	private Button homeButton;
	private Context context;
	
	/**
	 * The tab tags "ONE", "TWO" and "THREE" are the keys that onCheckedChanged uses to switch
	 * tabs, so the two must stay in step.
	 */
	public void initViews() {
		tabHost = getTabHost();
		postButton = (Button) findViewById(R.id.my_post_button);
		homeButton = (Button) findViewById(R.id.top_menu_button);
		radioButton = (RadioButton) findViewById(R.id.gem_menu_1);
		postButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE")
				.setContent(new Intent(this, GemHotActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO")
				.setContent(new Intent(this, GemHotBoardActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("THREE").setIndicator("THREE")
				.setContent(new Intent(this, GemBoardActivity.class)));
		radioGroup = (RadioGroup) findViewById(R.id.top_menu);
		// The first radio is checked before the listener is attached, so no change callback fires;
		// tab "ONE" is already current because it was added first.
		radioButton.setChecked(true);
		radioGroup.setOnCheckedChangeListener(this);
	}
	
	public void onCheckedChanged(RadioGroup group, int id) {
		switch (id) {
		case R.id.gem_menu_1:
			tabHost.setCurrentTabByTag("ONE");
			break;
		case R.id.gem_menu_2:
			tabHost.setCurrentTabByTag("TWO");
			break;
		case R.id.gem_menu_3:
			tabHost.setCurrentTabByTag("THREE");
			break;
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.my_post_button:	
				// The stored preferences are initialized with this activity's context before the
				// publish screen opens.
				PrefsStore.init(context);
				startActivity(new Intent(context, GemPublishActivity.class));
				break;
			case R.id.top_menu_button:
				startActivity(new Intent(context, MainActivity.class));
				// Finishing here removes this tab host from the back stack once the main screen is
				// shown.
				finish();
				break;
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_main_tab);
		initViews();
		// context is assigned after initViews; it is only read in onClick, which cannot run before
		// onCreate returns.
		context = this;
		ActivityStack.getInstance().addActivity(this);
	}
}
