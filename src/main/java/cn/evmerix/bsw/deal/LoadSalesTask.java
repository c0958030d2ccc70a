/*
 * Loads the sales list off the UI thread into DealSalesActivity.dealList. onPreExecute shows the
 * progress bar and hides the list, and doInBackground calls ServerApi.getSalesList with
 * DealLookInfoActivity.uid and showAll. onPostExecute then either reports failure with a toast or
 * sends message 101 to the activity's handler.
 */
package cn.evmerix.bsw.deal;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

/**
 * 从网络加载出售数据的task，不阻塞UI线程
 * 
 */
public class LoadSalesTask extends AsyncTask {

	private Context context;
	final DealSalesActivity activity;

	public LoadSalesTask(DealSalesActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * On IOException, dealList keeps its previous value and the result is false.
	 */
	protected Boolean loadSales(String... strings) {
		try {
			// This shared field is written on the worker thread; the message sent in onSalesLoaded
			// tells the UI thread it is ready.
			this.activity. dealList = ServerApi.getSalesList(context,
					DealLookInfoActivity.uid, this.activity.showAll);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 加载完成后通知handler
	 * 
	 * @param result
	 */
	protected void onSalesLoaded(Boolean result) {
		super.onPostExecute(result);
		// On failure only the bar is removed, and the list stays hidden.
		if (!result) {
			this.activity.progressBar.setVisibility(View.GONE);
			ToastUtil.showResourceToast(R.string.other_fail, context);
			return;
		}
		this.activity. handler.sendEmptyMessage(101);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadSales((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onSalesLoaded((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		this.activity. progressBar.setVisibility(View.VISIBLE);
		this.activity.listView.setVisibility(View.GONE);
		super.onPreExecute();
	}
}
