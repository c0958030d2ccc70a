/*
 * Menu screen whose rows open search, gold-price and settings screens, with a back button that
 * returns home.
 */
package cn.evmerix.bsw.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.evmerix.bsw.MainActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.SettingActivity;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.search.DiplomaSearchActivity;

public class GemMoreActivity extends Activity implements View.OnClickListener {
	private RelativeLayout searchLayout;
	private RelativeLayout goldLayout;
	private RelativeLayout settingLayout;

	private Button homeButton;
	/**
	 * Assigned at the end of onCreate; clicks arrive after that, so onClick always sees it set.
	 */
	private Context context;

	private void findViews() {
		searchLayout = (RelativeLayout) findViewById(R.id.more_search);
		goldLayout = (RelativeLayout) findViewById(R.id.more_gold);
		settingLayout = (RelativeLayout) findViewById(R.id.more_setting);

		homeButton = (Button) findViewById(R.id.btn_back);
	}

	private void bindListeners() {
		searchLayout.setOnClickListener(this);
		goldLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);

		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Home starts MainActivity and finishes this screen; the other rows open on top and keep
		// it on the back stack.
		case R.id.btn_back:
			startActivity(new Intent(context, MainActivity.class));
			finish();
			break;
		case R.id.more_search:
			startActivity(new Intent(context, DiplomaSearchActivity.class));
			break;
		case R.id.more_gold:
			startActivity(new Intent(context, GemGoldActivity.class));
			break;
		case R.id.more_setting:
			startActivity(new Intent(context, SettingActivity.class));
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_more);
		// Registers with ActivityStack before the views are wired.
		ActivityStack.getInstance().addActivity(this);
		findViews();
		bindListeners();
		context = this;
	}
}
