/*
 * Holds the state of one upload: the file, the name, the context, the target flag and an empty
 * params map. The constructor starts an UploadAsyncTask at once. The task reads these
 * package-visible fields, and UploadHandler stores the progress dialog back into progressDialog.
 */
package cn.evmerix.bsw.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadController {
	UploadAsyncTask task;
	/**
	 * Starts empty and is passed as-is to the multipart upload.
	 */
	Map params = new HashMap();
	/**
	 * The Handler binds to the looper of the thread that constructs this controller, so
	 * construction must happen on a looper thread.
	 */
	Handler handler = new UploadHandler(this);
	ProgressDialog progressDialog;
	
	File file;
	String name;
	Context context;
	Boolean forumUpload;
	
	/**
	 * 
	 * 构造函数
	 * 
	 */
	public UploadController(File file, String name, Context context, boolean forumUpload) {
		this.name = name;
		this.file = file;
		this.context = context;
		this.forumUpload = forumUpload;
		// The upload begins inside the constructor, so every field must be assigned before this
		// call.
		startUpload();
	}
	
	/**
	 * 开始上传
	 */
	private void startUpload() {
		if (task == null || task.getStatus() != AsyncTask.Status.RUNNING) {
			task = new UploadAsyncTask(this, context);
			task.execute("异步线程");
		}
	}
}
