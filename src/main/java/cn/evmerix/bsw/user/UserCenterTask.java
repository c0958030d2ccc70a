/*
 * Loads the user centre data for UserCenterActivity: onPreExecute shows the progress bar,
 * doInBackground runs loadUserCenter on a worker thread, and onPostExecute passes the result to
 * showResult on the main thread.
 */
package cn.evmerix.bsw.user;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

public class UserCenterTask extends AsyncTask<String, Void, Boolean> {

	private Context context;
	final UserCenterActivity activity;

	public UserCenterTask(UserCenterActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	protected Boolean loadUserCenter(String... params) {
		try {
			// Written straight into the activity's field from the worker thread; an IOException
			// returns false and leaves userData as it was.
			activity.userData = ServerApi.getUserCenter(context);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	protected void showResult(Boolean result) {
		super.onPostExecute(result);
		if (!result) {
			activity.progressBar.setVisibility(View.GONE);
			ToastUtil.showResourceToast(R.string.other_fail, context);
			return;
		}

		// Success with data posts message 101 so the handler fills the views. The failure branch
		// above hides only the progress bar and toasts the other_fail string, leaving the content
		// hidden as onPreExecute set it.
		if (activity.userData != null) {
			activity.handler.sendEmptyMessage(101);
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return loadUserCenter(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.contentLayout.setVisibility(View.GONE);
		super.onPreExecute();
	}
}
