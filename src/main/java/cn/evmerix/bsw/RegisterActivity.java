/*
 * Registration form with account, phone, password and confirm-password fields. The register button
 * starts a RegisterTask given this activity, and the back button finishes the activity. The
 * package-visible fields inputRejected, registered and destroyed, the handler and the progress
 * dialog are left open to code that is given the activity. onDestroy sets destroyed and dismisses
 * the dialog if one was assigned.
 */
package cn.evmerix.bsw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import cn.evmerix.bsw.manager.ActivityStack;

public class RegisterActivity extends Activity implements OnClickListener {

	Context context;

	Boolean inputRejected = false;

	EditText accountInput;

	EditText phoneInput;

	EditText passwordInput;

	EditText confirmPasswordInput;

	private Button registerButton;

	private RegisterTask registerTask;

	ProgressDialog progressDialog;

	boolean registered;

	/**
	 * Set to true in onDestroy; nothing in this class reads it.
	 */
	boolean destroyed;

	/**
	 * Created during construction, so the RegisterHandler is bound to this instance before
	 * onCreate runs.
	 */
	Handler handler = new RegisterHandler(this);

	private Button backButton;

	private void findViews() {
		accountInput = (EditText) this.findViewById(R.id.username_input);
		passwordInput = (EditText) this.findViewById(R.id.password_input);
		confirmPasswordInput = (EditText) this
				.findViewById(R.id.confirm_password_input);
		phoneInput = (EditText) this.findViewById(R.id.phone_tv);
		registerButton = (Button) this.findViewById(R.id.register_bn);
		backButton = (Button)this.findViewById(R.id.back_title_bn);
	}

	private void bindListeners() {
		registerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void startRegisterTask() {
		// Starts a new RegisterTask only when none exists or the previous one is not RUNNING, so
		// repeated taps while a request runs start nothing.
		if (registerTask == null || registerTask.getStatus() != AsyncTask.Status.RUNNING) {
			registerTask = new RegisterTask(this, context);
			registerTask.execute("异步线程");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_bn:
			startRegisterTask();
			break;
		case R.id.back_title_bn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_main);
		ActivityStack.getInstance().addActivity(this);
		context = this;
		findViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set after super.onDestroy. The dialog is dismissed only if one was assigned, since this
		// class never creates it.
		destroyed = true;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
