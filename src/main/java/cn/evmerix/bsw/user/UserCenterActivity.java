/*
 * Shows the signed-in user's profile summary and acts as a hub to the profile, message, gem, trade
 * and settings screens. onCreate inflates the layout, looks up the views, wires every button to
 * onClick and starts a UserCenterTask. That task fetches into userData off the main thread, then
 * the UserCenterHandler held in handler fills the header views. Most hub buttons first read the
 * stored key from PrefsStore and open LoginActivity instead when it is empty.
 */
package cn.evmerix.bsw.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evmerix.bsw.LoginActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.SettingActivity;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.UserCenterBean;
import cn.evmerix.bsw.deal.DealMainActivity;
import cn.evmerix.bsw.gem.GemUserActivity;
import cn.evmerix.bsw.upload.ToastUtil2;
import cn.evmerix.bsw.view.AsyncImageView;

import java.util.List;

public class UserCenterActivity extends Activity implements View.OnClickListener {

	private Button userInfoButton;
	private Button gemButton;
	private Button myNewsButton;
	private Button dealButton;
	AsyncImageView avatar;
	TextView typeView;
	TextView nameView;
	TextView groupView;
	TextView addressView;
	/**
	 * Built during field initialisation on the main thread, so the messages it receives are
	 * handled on that thread, where the views may be touched.
	 */
	Handler handler = new UserCenterHandler(this);
	private Button loginButton;
	UserCenterTask userTask;
	List<UserCenterBean> userData;
	ProgressBar progressBar;
	private Button backButton;
	RelativeLayout contentLayout;
	private Context context;
	private Button settingButton;

	private void initViews() {
		userInfoButton = (Button) findViewById(R.id.button_user_info);
		backButton = (Button) findViewById(R.id.back_button);
		gemButton = (Button) findViewById(R.id.button_gem_user);
		myNewsButton = (Button) findViewById(R.id.button_my_news);
		dealButton = (Button) findViewById(R.id.button_deal_user);
		settingButton = (Button) findViewById(R.id.button_setting);
		nameView = (TextView) findViewById(R.id.user_name);
		typeView = (TextView) findViewById(R.id.user_group_type);
		groupView = (TextView) findViewById(R.id.user_group);
		addressView = (TextView) findViewById(R.id.user_address);
		avatar = (AsyncImageView) findViewById(R.id.user_avatar);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		loginButton = (Button) findViewById(R.id.user_logout_button);
	}

	private void bindListeners() {
		userInfoButton.setOnClickListener(this);
		gemButton.setOnClickListener(this);
		myNewsButton.setOnClickListener(this);
		dealButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
	}

	/**
	 * Starts a fresh task unless one is still running; a finished task is replaced because an
	 * AsyncTask instance can execute only once. The string argument reaches loadUserCenter, which
	 * does not read it.
	 */
	private void loadData() {

		if (userTask == null
				|| userTask.getStatus() != AsyncTask.Status.RUNNING) {
			userTask = new UserCenterTask(this, context);
			userTask.execute("异步线程");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_user);
		// Registering with ActivityStack lets its finishAll close this screen along with the
		// others.
		ActivityStack.getInstance().addActivity(this);
		// Views can only be looked up after setContentView has inflated the layout, or
		// findViewById returns null.
		initViews();
		bindListeners();
		// context must be set before loadData, because the task is constructed with it for the
		// server call and its toast.
		context = this;
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each login-gated case re-reads PrefsStore; an empty key opens LoginActivity and finishes
		// this screen, so it is not left beneath the login screen.
		case R.id.button_user_info:
			PrefsStore.init(context);
			if (!PrefsStore.getKey().equals("")) {
				this.startActivity(new Intent(context, UserInfoActivity.class));
			} else {
				this.startActivity(new Intent(context, LoginActivity.class));
				finish();
			}
			break;
		case R.id.button_my_news:
			PrefsStore.init(context);
			if (PrefsStore.getKey().equals("")) {
				this.startActivity(new Intent(context, LoginActivity.class));
				finish();
			} else {
				this.startActivity(new Intent(context,
						UserMyNewsActivity.class));
			}
			break;
		case R.id.button_gem_user:
			PrefsStore.init(context);
			if (PrefsStore.getKey().equals("")) {
				this.startActivity(new Intent(context, LoginActivity.class));
				finish();
			} else {
				this.startActivity(new Intent(context, GemUserActivity.class));
			}
			break;
		case R.id.user_logout_button:
			// The button's current label decides the action: with the first label it clears
			// PrefsStore, toasts and relabels itself, otherwise it opens LoginActivity and
			// finishes.
			if (loginButton.getText().toString().equals("退出")) {
				PrefsStore.init(context);
				PrefsStore.clear();
				ToastUtil2.showToast(context, "注销成功！");
				loginButton.setText("登陆");
			} else {
				this.startActivity(new Intent(context, LoginActivity.class));
				finish();
			}
			break;
		case R.id.button_deal_user:
			PrefsStore.init(context);
			if (PrefsStore.getKey().equals("")) {
				this.startActivity(new Intent(context, LoginActivity.class));
				finish();
			} else {
				// The trade screen gets the stored uid, lookinfo true, and iscer from the first
				// loaded entry, true only when its isChecked is "1"; the same "1" test picks the
				// type label in UserCenterHandler.
				Intent intent = new Intent(this, DealMainActivity.class);
				intent.putExtra("uid", PrefsStore.getUid());
				intent.putExtra("lookinfo", true);
				// userData is null when the centre failed to load
				if (userData != null && userData.get(0).getIsChecked().equals(
						"1")) {
					intent.putExtra("iscer", true);
				} else {
					intent.putExtra("iscer", false);
				}
				this.startActivity(intent);
			}
			break;
		case R.id.back_button:
			finish();
			break;
		case R.id.button_setting:
			// Settings also finishes this screen, so it is not kept beneath the settings screen.
			this.startActivity(new Intent(context, SettingActivity.class));
			finish();
			break;
		}
	}
}
