/*
 * Each image-id broadcast appends its img_id2 extra to the end of the post body in contentInput,
 * with no separator.
 */
package cn.evmerix.bsw.gem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GemPublishImageReceiver extends BroadcastReceiver{

	final GemPublishActivity activity;

	GemPublishImageReceiver(GemPublishActivity activity){
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String imageId=intent.getStringExtra("img_id2");
		activity.contentInput.setText(activity.contentInput.getText().toString() + imageId);
	}
}
