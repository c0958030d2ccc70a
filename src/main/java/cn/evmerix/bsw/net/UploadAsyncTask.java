/*
 * Performs one file upload in the background for an UploadController. The URL is chosen by the
 * controller's forumUpload flag. Message 101 is sent to the controller's handler before the work
 * starts and 102 after it ends, which lets UploadHandler show and then close the progress dialog.
 * A toast reports failure.
 */
package cn.evmerix.bsw.net;

import android.content.Context;
import android.os.AsyncTask;

import cn.evmerix.bsw.gem.GemReplyPanel;
import cn.evmerix.bsw.upload.MultipartUploader;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

public class UploadAsyncTask extends AsyncTask<String, String, Boolean> {
	final UploadController controller;
	private Context context;

	public UploadAsyncTask(UploadController controller, Context context) {
		this.controller = controller;
		this.context = context;
	}
	
	/*
	 * 异步线程开始执行后台任务
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Boolean doInBackground(String... params) {
		return upload(params);
	}
	
	/*
	 * 执行前准备
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground; message 101 makes UploadHandler show the
		// progress dialog.
		controller.handler.sendEmptyMessage(101);
		super.onPreExecute();	
	}
	
	/**
	 * 上传过程
	 */
	protected Boolean upload(String... params) {
		try {
			// The flag picks between the two upload URLs; every other argument is the same.
			if(controller.forumUpload) {
				MultipartUploader.uploadMultipart(GemReplyPanel.uploadUrl, controller.params, controller.file, controller.name, context, controller.forumUpload);
			} else {
				MultipartUploader.uploadMultipart(GemReplyPanel.dealUploadUrl, controller.params, controller.file, controller.name, context, controller.forumUpload);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
		
	}
	
	protected void finishUpload(final Boolean success) {
		super.onPostExecute(success);
		// Message 102 is sent whether or not the upload succeeded, so the dialog closes on failure
		// too; failure also shows a toast.
		controller.handler.sendEmptyMessage(102);
		if (!success) {
			ToastUtil.showToast("图片上传失败，请重试", context);
		}
	}
	
	protected void onPostExecute(final Boolean success) {
		finishUpload(success);
	}
}
