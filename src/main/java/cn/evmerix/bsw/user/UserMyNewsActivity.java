/*
 * Hosts the user's message screens as two tabs, tagged ONE and TWO, which run
 * UserMyPrivateActivity and UserMyPublicMessage. A radio group takes the place of the tab bar.
 * initViews builds the tabs and links the radio buttons to them, and the send button opens
 * UserMySendActivity to write to a friend.
 */
package cn.evmerix.bsw.user;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;

public class UserMyNewsActivity extends TabActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private TabHost tabHost;
	private Button sendButton;
	private Button backButton;
	private RadioGroup tabGroup;
	private RadioButton firstRadio;
	private Context context;

	public void initViews() {
		tabHost = this.getTabHost();
		sendButton = (Button) findViewById(R.id.user_send_button);
		backButton = (Button) findViewById(R.id.back_button);
		firstRadio = (RadioButton) this.findViewById(R.id.radio0);
		sendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		tabHost.addTab(tabHost
				.newTabSpec("ONE")
				.setIndicator("ONE")
				.setContent(
						new Intent(this, UserMyPrivateActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec("TWO")
				.setIndicator("TWO")
				.setContent(
						new Intent(this, UserMyPublicMessage.class)));
		tabGroup = (RadioGroup) this.findViewById(R.id.main_radio);
		// The first radio is checked before the listener is attached, so this does not call
		// onCheckedChanged; the host already shows the first tab added.
		firstRadio.setChecked(true);
		tabGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_news);
		ActivityStack.getInstance().addActivity(this);
		initViews();
		context = this;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// These tags must match the ones given to newTabSpec, or setCurrentTabByTag switches to no
		// tab.
		case R.id.radio0:
			tabHost.setCurrentTabByTag("ONE");
			break;
		case R.id.radio1:
			tabHost.setCurrentTabByTag("TWO");
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_send_button:
			this.startActivity(new Intent(context, UserMySendActivity.class));
			break;
		case R.id.back_button:
			this.finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A HOME key event, when it reaches this method, finishes every activity registered in
		// ActivityStack and ends the process; any other key gets default handling.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event);
	}
}
