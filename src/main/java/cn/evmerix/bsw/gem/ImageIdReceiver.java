/*
 * Appends the image id carried by a broadcast to the reply text in GemReplyPanel, and records it
 * in results when a quote is active so SendPostTask can move it.
 */
package cn.evmerix.bsw.gem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ImageIdReceiver extends BroadcastReceiver {
	final GemReplyPanel activity;

	ImageIdReceiver(GemReplyPanel gemReplyPanel) {
		activity = gemReplyPanel;
	}

	public void onReceive(Context context, Intent intent) {
		String attachId = intent.getStringExtra("img_id");
		activity.extraText = activity.messageEdit.getText().toString() + attachId;
		// Ids are recorded only when items is non-null, the same condition under which
		// SendPostTask strips them from the body.
		if(activity.items!=null){
			activity.results.add(attachId);
		}
		activity.messageEdit.setText(activity.extraText);
	}
}
