/*
 * Login screen. The login button runs a LoginTask with the typed account and password, the
 * register button opens RegisterActivity, and the title back button returns to MainActivity.
 * onCreate copies the "fid", "tid", "author" and "dialog_bool" extras into package-visible fields,
 * runs a Umeng update check, and then binds the listeners. onDestroy dismisses the progress dialog
 * if one was assigned.
 */
package cn.evmerix.bsw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import cn.evmerix.bsw.manager.ActivityStack;

import com.umeng.update.UmengUpdateAgent;

public class LoginActivity extends Activity implements OnClickListener {

	private Intent launchIntent;

	/**
	 * 登陆
	 */

	EditText accountInput;

	EditText passwordInput;

	private Button loginButton;

	private Button registerButton;

	String author;
	String forumId;
	String threadId;
	Context context;

	ProgressDialog progressDialog;

	/**
	 * Created as a field, during construction, so the handler already exists before onCreate runs.
	 */
	Handler handler = new LoginHandler(this);

	boolean loginSucceeded;

	private LoginTask loginTask;

	String dialogFlag = "1";
	
	private Button backButton;

	private void findViews() {
		accountInput = (EditText) this.findViewById(R.id.username_input);
		passwordInput = (EditText) this.findViewById(R.id.password_input);
		loginButton = (Button) this.findViewById(R.id.login_bn);
		registerButton = (Button) this.findViewById(R.id.register_bn);
		backButton = (Button)this.findViewById(R.id.back_title_bn);
	}

	private void bindListeners() {
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void startLoginTask() {
		// A login starts only when no LoginTask exists or the last one is not RUNNING, so repeated
		// taps during a login start nothing new.
		if (loginTask == null || loginTask.getStatus() != AsyncTask.Status.RUNNING) {
			loginTask = new LoginTask(this, context);
			loginTask.execute("异步线程");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_bn:
			startLoginTask();
			break;
		case R.id.register_bn:
			startActivity(new Intent(context, RegisterActivity.class));
			break;
		case R.id.back_title_bn:
			// Back starts MainActivity and finishes this activity, rather than only finishing.
			startActivity(new Intent(context, MainActivity.class));
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_main);
		ActivityStack.getInstance().addActivity(this);
		launchIntent = getIntent();
		forumId = launchIntent.getStringExtra("fid");
		threadId = launchIntent.getStringExtra("tid");
		author = launchIntent.getStringExtra("author");
		dialogFlag = "1";
		// The value set just before is overwritten here. The field ends up holding the extra's
		// value, which getStringExtra returns as null when "dialog_bool" is absent.
		dialogFlag = launchIntent.getStringExtra("dialog_bool");
		context = this;
		findViews();
		// Update check settings: prompt automatically, check on any network and not only Wi-Fi,
		// and use full rather than delta updates. These are set before update(this) starts the
		// check.
		UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.update(this);
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

}
