/*
 * Loads the board list off the UI thread into GemBoardActivity.boardList through
 * ServerApi.fetchBars, then hands rendering back to the activity. onPreExecute shows the progress
 * bar and hides the list. doInBackground delegates to fetchData, and onPostExecute delegates to
 * notifyResult. On failure that hides the spinner and shows the failure toast; on success it posts
 * message 101 to the activity's handler.
 */
package cn.evmerix.bsw.gem;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.io.IOException;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

public class BoardDataTask extends AsyncTask<String, Integer, Boolean>{
	
	/**
	 * The task writes boardList on a background thread and touches progressBar, listView and
	 * handler only on the main thread.
	 */
	final GemBoardActivity activity;
	private Context context;
	
	public BoardDataTask(GemBoardActivity activity,Context context) {
		super();
		this.activity = activity;
		this.context=context;
	}
	
	 /**
     * 加载数据
     */
	  protected Boolean fetchData(String... keys) {
	        try {
				activity.boardList = ServerApi.fetchBars(context);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
	        // False only after an IOException; boardList then keeps its previous value.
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
	        // When the fetch returns null, no message is sent and nothing here changes the spinner
	        // or the hidden list.
	        if(activity.boardList!=null)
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
