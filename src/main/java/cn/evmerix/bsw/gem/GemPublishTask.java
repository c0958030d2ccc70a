package cn.evmerix.bsw.gem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import java.io.IOException;

import cn.evmerix.bsw.net.ServerApi;

/**
 * Publishes the post in the background. GemPublishHandler is sent arg1 103 before the work and
 * arg1 102 after it.
 */
public class GemPublishTask extends AsyncTask<String, Integer, Boolean>{
	
	final GemPublishActivity activity;
	private Context context;
	
	public GemPublishTask(GemPublishActivity activity,Context context) {
		super();
		this.activity = activity;
		this.context=context;
	}
	
	 /**
     * 发送帖子
     */
	  protected Boolean submitPost(String... keys) {
	        try {
	        	// Reads content, title and subBoardFid from the activity on a background thread;
	        	// the outcome lands in published.
	        	activity.published = ServerApi.publishPost(context,activity.content, activity.title, activity.subBoardFid);
			} catch (IOException e) {
				e.printStackTrace();
			}
	        // Always true; after an IOException, published keeps its earlier value, and the
	        // handler reads that value as the outcome.
	        return true;
	    }
	  
	  
	    /**
	     * 通知主线程更新
	     */
	    protected void notifyResult(Boolean result) {
	        super.onPostExecute(result);
	        Message message=Message.obtain();
	        message.arg1=102;
	        activity.handler.sendMessage(message);
		}
	    
	    @Override
	    protected Boolean doInBackground(String... params) {
	        return this.submitPost(params);
	    }

	    @Override
	    protected void onPostExecute(Boolean result) {
	        this.notifyResult(result);
	    }

	    @Override
	    protected void onPreExecute() {
	    	Message message=Message.obtain();
	    	// 103 makes the handler create and show the progress dialog that 102 later dismisses.
	    	message.arg1=103;
	    	activity.handler.sendMessage(message);
	        super.onPreExecute();
	    }
}
