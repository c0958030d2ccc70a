package cn.evmerix.bsw;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.evmerix.bsw.net.ServerApi;

import java.io.IOException;

public class RegisterTask extends AsyncTask<String, Integer, Boolean> {
	final RegisterActivity activity;
	private Context context;

	public RegisterTask(RegisterActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Empty fields send 101 and mismatched passwords send 107. Both set inputRejected so
	 * onRegisterResult stays silent. Only after both checks is inputRejected cleared and
	 * ServerApi.register called.
	 */
	protected Boolean performRegister(String[] params) {
		String account = this.activity.accountInput.getText().toString();
		String password = this.activity.passwordInput.getText().toString();
		String confirmPassword = this.activity.confirmPasswordInput.getText().toString();
		String phone = this.activity.phoneInput.getText().toString();
		try {
			if ((account.equals("")) || (password.equals("")) || (confirmPassword.equals("")) || (phone.equals(""))) {
				this.activity.inputRejected = true;
				this.activity.handler.sendEmptyMessage(101);
				return true;
			}
			if (!password.equals(confirmPassword)) {
				this.activity.handler.sendEmptyMessage(107);
				this.activity.inputRejected = true;
				return true;
			}
			this.activity.inputRejected = false;
			this.activity.registered = ServerApi.register(this.context, account, password, phone);
		} catch (IOException e) {
			e.printStackTrace();
			// not an earlier attempt's success: 103 reports the failure
			this.activity.registered = false;
			return false;
		}
		return true;
	}

	protected void onRegisterResult(Boolean result) {
		super.onPostExecute(result);
		// inputRejected is set when input validation already reported an error
		if (!this.activity.inputRejected) {
			// On success the dialog is dismissed here and RegisterSuccessRunnable runs on a new
			// thread. Otherwise 103 goes to the handler, which dismisses it there. A screen left or
			// turned meanwhile has no window left for the success dialog.
			if (this.activity.registered) {
				this.activity.progressDialog.dismiss();
				if (!this.activity.isFinishing() && !this.activity.destroyed) {
					AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
					dialog.setMessage("注册成功");
					dialog.show();
				}
				new Thread(new RegisterSuccessRunnable(RegisterTask.this)).start();
			} else {
				this.activity.handler.sendEmptyMessage(103);
			}
		}
	}

	protected Boolean doInBackground(String [] params) {
		return performRegister(params);
	}

	protected void onPostExecute(Boolean result) {
		onRegisterResult(result);
	}

	protected void onPreExecute() {
		// Created here so the handler or onRegisterResult can dismiss it. It is shown only while
		// the activity is not finishing.
		this.activity.progressDialog = new ProgressDialog(this.context);
		this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activity.progressDialog.setMessage("正在上传数据，请稍候！");
		if (!this.activity.isFinishing())
			this.activity.progressDialog.show();
		super.onPreExecute();
	}
}
