/*
 * Background task that fetches user-centre data into GemUserActivity.items, then signals the
 * activity's handler with message 101 if data arrived.
 */
package cn.evmerix.bsw.gem;

import android.content.Context;
import android.os.AsyncTask;

import cn.evmerix.bsw.net.ServerApi;

import java.io.IOException;

public class LoadUserTask extends AsyncTask<String, Void, Boolean> {
	final GemUserActivity activity;

	private Context context;

	public LoadUserTask(GemUserActivity gemUserActivity, Context context) {
		this.activity = gemUserActivity;
		this.context = context;
	}

	/**
	 * An IOException is only printed, so items keeps its previous value, and the result is always
	 * true whether or not the fetch worked.
	 */
	protected Boolean loadUser(String... params) {
		try {
			activity.items = ServerApi.getUserCenter(context);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

	protected void finishLoad(Boolean result) {
		super.onPostExecute(result);
		// Nothing is sent when items is still null, so the header is only filled after a load that
		// produced data.
		if (activity.items != null)
			activity.handler.sendEmptyMessage(101);
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		return loadUser(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishLoad(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
