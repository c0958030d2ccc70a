/*
 * On a broadcast whose switch_id is 1, opens a GemReplyPanel for the thread named by the r_fid,
 * r_tid and r_author extras. A missing or different switch_id does nothing.
 */
package cn.evmerix.bsw.gem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GemInfoReplyReceiver extends BroadcastReceiver{

	final GemInfoActivity activity;
	
	GemInfoReplyReceiver(GemInfoActivity activity){
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String tid=intent.getStringExtra("r_tid");
		String fid=intent.getStringExtra("r_fid");
		String author=intent.getStringExtra("r_author");
		switch(intent.getIntExtra("switch_id", 0) ){
		case 1:
			// Null items and position 0 build a panel with no quote list, so its items and results
			// stay null.
			new GemReplyPanel(activity,fid,tid,author,null,0).showReplyPanel();
			break;
		}
	}
}
