/*
 * Loads the hot-board list off the UI thread into GemHotBoardActivity.boards through
 * ServerApi.fetchHotBoards. onPreExecute shows the spinner and hides the list, doInBackground runs
 * fetchData, and onPostExecute runs notifyResult. On failure notifyResult hides the spinner and
 * toasts; on success it posts message 101 to the activity's handler so the list can be bound.
 */
package cn.evmerix.bsw.gem;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.io.IOException;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

public class GemHotBoardDataTask extends AsyncTask<String, Integer, Boolean>{
	
	/**
	 * Written by fetchData on the background thread; the views and handler are used only from the
	 * main-thread callbacks.
	 */
	final GemHotBoardActivity activity;
	private Context context;
	
	public GemHotBoardDataTask(GemHotBoardActivity activity,Context context) {
		super();
		this.activity = activity;
		this.context=context;
	}
	
	 /**
     * 加载数据
     */
	  protected Boolean fetchData(String... keys) {
	        try {
				activity.boards = ServerApi.fetchHotBoards(context);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
	        // Returns false only after an IOException; boards then keeps its earlier value.
	        return true;
	    }
	  
	  
	    /**
	     * 通知主线程更新
	     */
	    protected void notifyResult(Boolean result) {
	        super.onPostExecute(result);
	        if (!result) {
	        	activity.progressBar.setVisibility(View.GONE);
	        	ToastUtil.showResourceToast(R.string.other_fail, context);
	        	return;
	        }
	        // A null result sends no message, so nothing here hides the spinner or shows the list
	        // again.
	        if(activity.boards!=null)
	        activity.handler.sendEmptyMessage(101);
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
	    	activity.progressBar.setVisibility(View.VISIBLE);
	    	activity.listView.setVisibility(View.GONE);
	        super.onPreExecute();
	    }
}
