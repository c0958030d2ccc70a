/*
 * On message what 102, opens the gallery picker from DealActivity's appContext using the request
 * code shared with DealReplyDialog; other messages are ignored.
 */
package cn.evmerix.bsw.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

class PickImageHandler extends Handler {
	final DealActivity activity;

	PickImageHandler(DealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 102:
			Intent i = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			((Activity) this.activity.appContext).startActivityForResult(i,
					DealReplyDialog.pickImageRequestCode);
			break;
		}
	}
}
