/*
 * Shows the current user's profile header and two tabs of GemUserPublishActivity, one with a
 * "bool" extra of true and one with false. onCreate first calls setupTabs, which binds the header
 * views and buttons and builds the tabs. Only then does it call loadUser, which starts a
 * LoadUserTask. UserInfoHandler is created bound to this activity.
 */
package cn.evmerix.bsw.gem;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.user.UserMySendActivity;
import cn.evmerix.bsw.view.AsyncImageView;

import java.util.List;

/*****************************************************
 * 宝石 - 用户
 *****************************************************/
public class GemUserActivity extends TabActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener{

	private TabHost tabHost;
	private RadioGroup tabGroup;
	private RadioButton firstTabButton;

	private Button backButton;
	private Button mySendButton;
	AsyncImageView avatarView;
	TextView nameView;
	TextView postCountView;
	Handler handler = new UserInfoHandler(GemUserActivity.this);
	LoadUserTask loadTask;
	private Context context;
	List items;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_user);
		ActivityStack.getInstance().addActivity(this);
		context = this;

		setupTabs();
		loadUser();
	}

	private void loadUser() {
		// A new LoadUserTask starts only when none exists or the last one is not RUNNING, so
		// overlapping loads are not started.
		if (loadTask == null
				|| loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new LoadUserTask(this,context);
			loadTask.execute("异步线程");
		}
	}

	/**
	 * Binds views as well as tabs, so it must run before anything reads nameView, postCountView or
	 * avatarView.
	 */
	public void setupTabs() {
		tabHost = getTabHost();
		nameView=(TextView)findViewById(R.id.gem_post_user);
		postCountView=(TextView)findViewById(R.id.gem_user_post_count);

		firstTabButton = (RadioButton) findViewById(R.id.user_send);
		backButton=(Button)findViewById(R.id.reg_back);
		mySendButton=(Button)findViewById(R.id.gem_user_mySend);
		mySendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		avatarView= (AsyncImageView) findViewById(R.id.gem_user_avatar);
		Intent postedIntent = new Intent(this, GemUserPublishActivity.class);
		postedIntent.putExtra("bool", true);
		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE")
				.setContent(postedIntent));

		Intent joinedIntent = new Intent(this, GemUserPublishActivity.class);
		joinedIntent.putExtra("bool",false);
		tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO")
				.setContent(joinedIntent));

		tabGroup = (RadioGroup) findViewById(R.id.tab_top);
		// The button is checked before the listener is attached, so no onCheckedChanged call
		// happens during setup; tab ONE is already current because it was added first.
		firstTabButton.setChecked(true);
		tabGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup tabGroup, int checkedId) {
		switch (checkedId) {
			case R.id.user_send:
				tabHost.setCurrentTabByTag("ONE");
				break;
			case R.id.send_file:
				tabHost.setCurrentTabByTag("TWO");
				break;
		}
	}

	@Override
	public void onClick(View view){
		switch (view.getId()){
			case R.id.reg_back:
				finish();
				break;
			// Opens UserMySendActivity and finishes this screen, so Back from there does not
			// return here.
			case R.id.gem_user_mySend:
				Intent intent=new Intent(context,UserMySendActivity.class);
				startActivity(intent);
				finish();
				break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pressing Home finishes every activity in ActivityStack and then ends the process with
		// System.exit.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event); // 调用系统的方法
	}
}
