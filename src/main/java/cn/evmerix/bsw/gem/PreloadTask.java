/*
 * Fetches the bar list for GemBarDialog off the UI thread through ServerApi.fetchBars and stores
 * it in dialog.bars. onPreExecute shows the dialog's spinner and hides barList, and doInBackground
 * runs fetchData. On failure notifyResult hides the spinner and toasts; on success it sends
 * message 201 to the dialog's handler.
 */
package cn.evmerix.bsw.gem;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.io.IOException;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

public class PreloadTask extends AsyncTask<String, Integer, Boolean>{
	
	/**
	 * Shared with the dialog: bars is written on the background thread, while progressBar, barList
	 * and handler are used only from main-thread callbacks.
	 */
	final GemBarDialog dialog;
	private Context context;
	
	public PreloadTask(GemBarDialog dialog,Context context) {
		super();
		this.dialog = dialog;
		this.context=context;
	}
	
	 /**
     * 加载数据
     */
	  protected Boolean fetchData(String... keys) {
	        try {
				dialog.bars = ServerApi.fetchBars(context);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
	        // Returns false only after an IOException; dialog.bars then keeps whatever value it
	        // held before.
	        return true;
	    }
	  
	  
	    /**
	     * 通知主线程更新
	     */
	    protected void notifyResult(Boolean result) {
	        super.onPostExecute(result);
	        if (!result) {
	        	dialog.progressBar.setVisibility(View.GONE);
	        	ToastUtil.showResourceToast(R.string.other_fail, context);
	        	return;
	        }
	        // Unlike the board tasks, there is no null check here: 201 is sent even when fetchBars
	        // returned null, so the dialog's handler receives null bars.
	        dialog.handler.sendEmptyMessage(201);
		}
	    
	    @Override
	    protected Boolean doInBackground(String... params) {
	        return this.fetchData(params);
	    }

	    @Override
	    protected void onPostExecute(Boolean result) {
	        this.notifyResult(result);
	    }

	    @Override
	    protected void onPreExecute() {
	    	dialog.progressBar.setVisibility(View.VISIBLE);
	    	dialog.barList.setVisibility(View.GONE);
	        super.onPreExecute();
	    }
}
