package cn.evmerix.bsw;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.evmerix.bsw.net.ServerApi;

import java.io.IOException;

public class LoginTask extends AsyncTask<String, Integer, Boolean> {
	final LoginActivity activity;
	private Context context;

	public LoginTask(LoginActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Empty account or password sends 101, skips the server call and returns false. An IOException
	 * leaves loginSucceeded unchanged. Otherwise the result is true; the outcome travels in loginSucceeded.
	 */
	protected Boolean performLogin(String[] params) {
		String account = this.activity.accountInput.getText().toString();
		String password = this.activity.passwordInput.getText().toString();
		try {
			if ((account.equals("")) || (password.equals(""))) {
				this.activity.handler.sendEmptyMessage(101);
				return false;
			}
			this.activity.loginSucceeded = ServerApi.login(this.context, account, password);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * After the empty-input case (result false) the 101 hint stands alone.
	 */
	protected void onLoginResult(Boolean result) {
		super.onPostExecute(result);
		if (!result)
			return;
		if (this.activity.loginSucceeded) {
			this.activity.handler.sendEmptyMessage(102);
			return;
		}
		this.activity.handler.sendEmptyMessage(103);
	}

	protected Boolean doInBackground(String [] params) {
		return performLogin(params);
	}

	protected void onPostExecute(Boolean result) {
		onLoginResult(result);
	}

	protected void onPreExecute() {
		// Created here so the handler can dismiss it. It is shown only while the activity is not
		// finishing.
		this.activity.progressDialog = new ProgressDialog(this.context);
		this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activity.progressDialog.setMessage("登陆中，请稍候！");
		if (!this.activity.isFinishing())
			this.activity.progressDialog.show();
		super.onPreExecute();
	}
}
