/*
 * Applies a sub-board picked elsewhere: the intent_fid extra becomes subBoardFid, which
 * GemPublishTask sends when publishing, and intent_name is shown in boardView.
 */
package cn.evmerix.bsw.gem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GemPublishForumReceiver extends BroadcastReceiver{

	final GemPublishActivity activity;

	GemPublishForumReceiver(GemPublishActivity activity){
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.subBoardFid=intent.getStringExtra("intent_fid");
		String name=intent.getStringExtra("intent_name");
		activity.boardView.setText(name);
	}
}
