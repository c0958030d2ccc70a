/*
 * On message 102 it opens the system gallery picker from GemInfoActivity with
 * GemReplyPanel.pickImageRequestCode, so the chosen image comes back under that request code.
 * Every other message code is ignored.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

class GemInfoHandler extends Handler{
	
	final GemInfoActivity activity;
	
	GemInfoHandler(GemInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
    	switch(msg.what){
    	case 102:
    		// activity.activityContext must be an Activity, or the cast below throws
    		// ClassCastException.
    		Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            ((Activity) activity.activityContext).startActivityForResult(intent,
            		GemReplyPanel.pickImageRequestCode);
    		break;
    	}
    }
}
