/*
 * Shows the signed-in user's detailed profile and lets the user log out or go back. onCreate
 * inflates the layout, looks up the avatar, text views, buttons, container and progress bar, binds
 * the two buttons, and then starts a UserInfoLoadTask. That task is given this activity and its
 * context. The handler field holds a UserInfoHandler built on the main thread during field
 * initialisation.
 */
package cn.evmerix.bsw.user;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.bean.UserInfoBean;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.upload.ToastUtil2;
import cn.evmerix.bsw.view.AsyncImageView;

import java.util.List;

public class UserInfoActivity extends Activity implements View.OnClickListener {

	AsyncImageView avatar;
	TextView creditsView;
	TextView prestigeView;
	TextView contributionView;
	TextView moneyView;
	TextView nameView;
	TextView onlineTimeView;
	TextView lastVisitView;
	TextView groupView;
	TextView timeView;
	private Button logoutButton;
	private Button backButton;
	List<UserInfoBean> userData;
	private Context context;
	ProgressBar progressBar;
	Handler handler = new UserInfoHandler(this);
	LinearLayout container;
	UserInfoLoadTask userTask;

	private void initViews() {
		avatar = (AsyncImageView) findViewById(R.id.user_avatar);
		creditsView = (TextView) findViewById(R.id.user_id);
		prestigeView = (TextView) findViewById(R.id.user_email);
		contributionView = (TextView) findViewById(R.id.user_qq);
		moneyView = (TextView) findViewById(R.id.user_phone);
		nameView = (TextView) findViewById(R.id.user_name);
		groupView = (TextView) findViewById(R.id.user_group);
		timeView = (TextView) findViewById(R.id.user_time);
		onlineTimeView = (TextView) findViewById(R.id.user_score);
		lastVisitView = (TextView) findViewById(R.id.user_posts);
		logoutButton = (Button) findViewById(R.id.user_logout);
		backButton = (Button) findViewById(R.id.back_button);
		container = (LinearLayout) findViewById(R.id.container);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
	}

	private void bindListeners() {
		logoutButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * Same guard as in the user centre: a running task is left alone, while a missing or finished
	 * one is replaced with a new instance, since each AsyncTask runs once.
	 */
	private void loadData() {
		if (userTask == null
				|| userTask.getStatus() != AsyncTask.Status.RUNNING) {
			userTask = new UserInfoLoadTask(this, context);
			userTask.execute("异步线程");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_user_info);
		ActivityStack.getInstance().addActivity(this);
		// context is assigned before loadData because the task is constructed with it.
		context = this;
		initViews();
		bindListeners();
		loadData();
	}

	@Override
	public void onClick(View source) {
		switch (source.getId()) {
		case R.id.user_logout:
			// Logout clears the values PrefsStore holds, shows a confirmation toast and closes
			// this screen, returning to whichever screen opened it.
			PrefsStore.init(context);
			PrefsStore.clear();
			ToastUtil2.showToast(context, "注销成功！");
			finish();
			break;
		case R.id.back_button:
			finish();
			break;
		}
	}
}
