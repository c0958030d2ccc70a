/*
 * Builds and runs a reply dialog over the context it is given; it extends Activity but is
 * constructed directly with that context. The constructor inflates store_dialog, registers an
 * ImageIdReceiver for com.reply broadcasts and wires the three buttons to onClick. Submitting
 * non-empty text starts a SendPostTask unless one is running. The image button launches the
 * gallery through the host Activity. Cancel, back or a tap outside hides the dialog and
 * unregisters the receiver once.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.upload.ToastUtil2;

public class GemReplyPanel extends Activity implements View.OnClickListener,
		DialogInterface.OnCancelListener {

    public static String uploadUrl="http://www.gemforum.example/source/plugin/mobile/bbs/uploadImage.php";

    public static String dealUploadUrl="http://www.gemforum.example/source/plugin/mobile/deal/dealUploadImage.php";

	/**
	 * GemInfoHandler launches the gallery with the same request code, so picks from either path
	 * come back under one code.
	 */
	public static int pickImageRequestCode = 1;

	ImageIdReceiver replyReceiver;
	private Button submitButton;
	private Button cancelButton;
	private Button pickImageButton;
	EditText messageEdit;
	/**
	 * At most one running send per panel; startUpload replaces this task only when it is not
	 * RUNNING.
	 */
	SendPostTask uploadTask;
	Handler handler=new SendMessageHandler(GemReplyPanel.this);

	Context context;
	int quotedPosition;
	List items;
	List<String> results;
	boolean uploadSucceeded;
	String fid;
	String tid;
	String author;
	String extraText;
	Dialog dialog;
	ProgressDialog progressDialog;
	
	public GemReplyPanel(Context context, String fid,String tid,String author, List items, int quotedPosition) {
		this.context = context;
		this.quotedPosition = quotedPosition;
		// items and results are set only when a quote list is passed; with null both stay null.
		if (items != null) {
			this.items = items;
			this.results = new ArrayList();
		}
		this.fid=fid;
		this.tid=tid;
		this.author=author;
		// 对话框属性设置
		dialog = new Dialog(this.context, R.style.MyDialog);
		dialog.setContentView(R.layout.store_dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		// The back key and a tap outside close it as the cancel button does.
		dialog.setOnCancelListener(this);
		replyReceiver = new ImageIdReceiver(GemReplyPanel.this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.reply");
		// Registered on the caller's context, which holds the receiver until hideReplyPanel
		// unregisters it.
		GemReplyPanel.this.context.registerReceiver(replyReceiver, filter);
		bindViews();
	    bindListeners();
	  
	}

	private void startUpload() {
		// A PENDING or FINISHED task is replaced by a new one; only a RUNNING task blocks, so taps
		// during a send are ignored.
		if (uploadTask == null
				|| uploadTask.getStatus() != AsyncTask.Status.RUNNING) {
			uploadTask = new SendPostTask(this,context);
			uploadTask.execute("异步线程");
		}
	}
    /**
     * 绑定控件
     */
	public void bindViews(){
		cancelButton=(Button)dialog.findViewById(R.id.cancel_send_reply);
		submitButton = (Button) dialog.findViewById(R.id.submmit_send_reply);
		pickImageButton = (Button) dialog.findViewById(R.id.get_gallery2);
		messageEdit=(EditText)dialog.findViewById(R.id.send_reply_edit);
	}
	/**
	 * 监听器
	 */
	public void bindListeners(){
		cancelButton.setOnClickListener(this);
    	submitButton.setOnClickListener(this);
    	pickImageButton.setOnClickListener(this);
	}
    /**
     * 显示评论面板
     */
	public void showReplyPanel() {
		if (!isFinishing())
			dialog.show();
	}

	public void hideReplyPanel() {
		dialog.hide();
		// Released once: 取消 during a send, or back, calls this before the send's handler does.
		if (replyReceiver != null) {
			context.unregisterReceiver(replyReceiver);
			replyReceiver = null;
		}
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		hideReplyPanel();
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.cancel_send_reply:
			hideReplyPanel();
			break;
		case R.id.submmit_send_reply:
			// Only an exactly empty string is rejected; text made only of spaces is still sent.
			if(messageEdit.getText().toString().equals("")){
				ToastUtil2.showToast(context, "请输入信息！");
			}else{
				startUpload();
			}
			break;
		case R.id.get_gallery2:
			// The host context must be an Activity for the cast, and the picked image returns to
			// that Activity's onActivityResult with pickImageRequestCode.
			Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            ((Activity) GemReplyPanel.this.context).startActivityForResult(intent,
            		pickImageRequestCode);
			break;
		}
	}

}
