/*
 * Renders hot boards on the main thread: any message, whatever its code, hides the progress bar,
 * shows the list and binds a HotBoardAdapter over activity.boards.
 */
package cn.evmerix.bsw.gem;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.adapter.HotBoardAdapter;

class GemHotBoardHandler extends Handler{
	final GemHotBoardActivity activity;
	
	GemHotBoardHandler(GemHotBoardActivity activity){
		this.activity=activity;
	}
	
	 @Override
	 public void handleMessage(Message msg) {
     	activity.progressBar.setVisibility(View.GONE);
     	activity.listView.setVisibility(View.VISIBLE);
		// A fresh adapter is built on every message, so a reload replaces the list rather than
		// adding to it.
		activity.adapter = new HotBoardAdapter(activity.context, activity.boards);
		activity.listView.setAdapter(activity.adapter);
     }
}
