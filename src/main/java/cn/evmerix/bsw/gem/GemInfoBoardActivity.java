/*
 * Hosts a board's thread listing as two tabs, both running GemInfoBoardNewActivity with a "bool"
 * extra of true and false. onCreate reads the title and fid extras and publishes the fid through
 * the static boardFid, which the tab activities read when loading. It then binds views, builds the
 * tabs and attaches the back listener last. A RadioGroup at the top switches between the tags
 * "ONE" and "TWO".
 */
package cn.evmerix.bsw.gem;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;

public class GemInfoBoardActivity extends TabActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private TabHost tabHost;
	private RadioGroup tabGroup;
	private RadioButton firstTabButton;

	private Button closeButton;
	private TextView titleView;

	private String title;
	private Intent intent;
	/**
	 * Static and shared: it must be set before setupTabs adds the tabs, because each tab's
	 * loadThreads sends it as fid. Opening another board overwrites it for every reader.
	 */
	public static String boardFid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.tab_board);
			ActivityStack.getInstance().addActivity(GemInfoBoardActivity.this);

			intent = getIntent();
			title = intent.getStringExtra("title");
			boardFid = intent.getStringExtra("fid");

			bindViews();
			setupTabs();
			bindListeners();
	}

	private void bindViews() {
		closeButton = (Button) findViewById(R.id.reg_back);
		titleView = (TextView) findViewById(R.id.title);
		firstTabButton = (RadioButton) findViewById(R.id.new_publish);
		titleView.setText(title);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
	}

	public void setupTabs() {
		tabHost = getTabHost();
		// The button is checked before the change listener is attached, so this does not trigger
		// onCheckedChanged; tab ONE is current because it is added first.
		firstTabButton.setChecked(true);
		Intent latestIntent = new Intent(this, GemInfoBoardNewActivity.class);
		latestIntent.putExtra("bool",true);
		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE")
				.setContent(latestIntent));

		Intent digestIntent = new Intent(this, GemInfoBoardNewActivity.class);
		digestIntent.putExtra("bool",false);
		tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO")
				.setContent(digestIntent));
		tabGroup = (RadioGroup) findViewById(R.id.tab_top);
		tabGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup tabGroup, int checkedId) {
		switch (checkedId) {
		case R.id.new_publish:
			tabHost.setCurrentTabByTag("ONE");

			break;
		case R.id.send_publish:
			tabHost.setCurrentTabByTag("TWO");

			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.reg_back:
			finish();
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pressing Home finishes every activity in ActivityStack and then exits the process.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event); // 调用系统的方法
	}

}
