/*
 * Receives an image id broadcast for DealReplyDialog and appends the img_id extra to the end of
 * the reply text. While quoting, it also records the id in imageIds so SendReplyTask can move it
 * after the footer.
 */
package cn.evmerix.bsw.deal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ImageIdReceiver extends BroadcastReceiver {
	final DealReplyDialog activity;
	ImageIdReceiver(DealReplyDialog activity) {
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String img_id = intent.getStringExtra("img_id");
		Log.v("DealReplyDialog", "img_id" + img_id);
		this.activity.contentText = this.activity.replyEdit.getText()
				.toString() + img_id;
		if (this.activity.quoteList != null) {
			this.activity.imageIds.add(img_id);
		}
		this.activity.replyEdit.setText(this.activity.contentText);
	}
}
