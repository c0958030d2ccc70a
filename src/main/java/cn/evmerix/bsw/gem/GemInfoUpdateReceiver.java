/*
 * Re-enables the reply button, then replaces activity.posts with the thread parsed from the
 * list_data extra, the raw reply that GemInfoAllResponseHandler broadcasts.
 */
package cn.evmerix.bsw.gem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

class GemInfoUpdateReceiver extends BroadcastReceiver{
	
	final GemInfoActivity activity;
	
	GemInfoUpdateReceiver(GemInfoActivity activity){
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
		    activity.replyButton.setClickable(true);
			String list_data=intent.getStringExtra("list_data");
			// Any exception from reading or parsing shows 暂时无法操作; the button has already been made
			// clickable by then.
			activity.posts = JsonResultParser.parseGemInfoAll(list_data, activity.context, false);
		} catch (Exception e) {
			ToastUtil.showToast("暂时无法操作", activity.context);
		}
	}
}
