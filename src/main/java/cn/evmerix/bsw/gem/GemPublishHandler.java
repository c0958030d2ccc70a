/*
 * Drives the publish screen on the main thread, switching on arg1 rather than what. 101 sets the
 * chosen sub-board from the message bundle, and 103 creates and shows the sending spinner. 102
 * reports the outcome held in published and dismisses the spinner. GemPublishTask sends 103 before
 * its upload and 102 after it.
 */
package cn.evmerix.bsw.gem;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.upload.ToastUtil2;

class GemPublishHandler extends Handler{

	final GemPublishActivity activity;

	GemPublishHandler(GemPublishActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.arg1){
		case 101:
			Bundle data=msg.getData();
			activity.subBoardFid=data.getString("fid");
			String name=data.getString("name");
			activity.boardView.setText(name);		
			break;
		case 102:
			// published holds the result of publishPost, so it decides success. Only success
			// closes the activity.
			if(activity.published){
				ToastUtil2.showToast(activity.context, "发送成功！");
				activity.finish();
			}
			else{
				ToastUtil2.showToast(activity.context, "发送失败！");

			}
			// progressDialog is null if 102 arrives without an earlier 103.
			if(activity.progressDialog!=null){
				activity.progressDialog.dismiss();
			}
			break;
		case 103:
			activity.progressDialog=new ProgressDialog(activity.context);
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			activity.progressDialog.setMessage("正在发送中，请稍候！");

			// The dialog is still created while the activity is finishing, but it is shown only
			// otherwise.
			if(!activity.isFinishing()){
				activity.progressDialog.show();
			}
			break;
		}
	}
}
