/*
 * Receives the upload task's messages on the controller's thread. Message 101 builds a cancelable
 * spinner dialog, shows it and stores it in the controller. Message 102 cancels that dialog. Any
 * other message code is ignored.
 */
package cn.evmerix.bsw.net;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

/**
 * 
 * 接收异步线程消息
 *
 */
class UploadHandler extends Handler {
	final UploadController controller;

	UploadHandler(UploadController controller) {
		this.controller = controller;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 101:
				//开始上传，显示进度框
				controller.progressDialog = new ProgressDialog(controller.context);
				controller.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				controller.progressDialog.setTitle("提示");
				controller.progressDialog.setMessage("正在上传中！");
				controller.progressDialog.setIndeterminate(false);
				controller.progressDialog.setCancelable(true);
				controller.progressDialog.show();
				break;
			case 102:
				//上传结束，关闭进度框
				controller.progressDialog.cancel();
				break;
				
		}
	}
}
