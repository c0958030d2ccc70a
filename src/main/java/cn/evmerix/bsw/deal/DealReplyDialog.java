/*
 * Shows a reply dialog for a forum thread, built on the given Context rather than on a window of
 * its own, with buttons to cancel, pick an image and send. Sending runs SendReplyTask, which reads
 * replyEdit, fid, tid, replyTarget and the quote fields from this object, writes sendSuccess, and
 * reports progress and result through DealReplyHandler. Image ids arrive as broadcasts with action
 * com.deal.reply at ImageIdReceiver, which appends them to the text. The receiver is registered in
 * the constructor and released by hideDialog, so no ids arrive after the dialog is hidden.
 */
package cn.evmerix.bsw.deal;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.upload.ToastUtil2;

/**
 * 交易帖回复对话框，可插入图片并将回复内容发送出去
 *
 */
public class DealReplyDialog extends Activity implements View.OnClickListener,
		DialogInterface.OnCancelListener {
	
	private Button cancelButton;
	private Button sendButton;
	private Button pickImageButton;
	/**
	 * The host Activity gets this code back in onActivityResult for the image pick.
	 */
	public static int pickImageRequestCode = 1;
	public static String uploadUrl = "http://forum.example/source/plugin/mobile/bbs/uploadImage.php";
	Context context;
	/**
	 * The handler is bound to the Looper of the thread that builds this object; it reads and
	 * updates this object's fields.
	 */
	Handler handler = new DealReplyHandler(this);
	ProgressDialog progressDialog;
	/**
	 * Set by SendReplyTask from the server call; it stays false if that call throws, and
	 * DealReplyHandler picks its toast from it.
	 */
	boolean sendSuccess;
	EditText replyEdit;
	Dialog dialog;
	String fid;
	String tid;
	String replyTarget;
	String contentText;
	/**
	 * Index into quoteList of the post being quoted; used only when quoteList is non-null.
	 */
	int quotePosition;
	SendReplyTask sendTask;
	List quoteList;
	/**
	 * Ids received while quoting; on send they are cut from the text and appended after the
	 * footer.
	 */
	List imageIds;
	ImageIdReceiver imageReceiver;

	/**
	 * 初始化对话框
	 * 
	 * @param context
	 *            调用此对话框的Activity的Context
	 */
	public DealReplyDialog(Context context, String fid, String tid,
			String replyTarget, List quoteList, int quotePosition) {
		this.context = context;
		this.quotePosition = quotePosition;
		// imageIds exists only when quoting, and its readers check quoteList before touching it.
		if (quoteList != null) {
			this.quoteList = quoteList;
			imageIds = new ArrayList();
		}
		Log.v("DealReplyDialog", "fid");
		this.fid = fid;
		this.tid = tid;
		this.replyTarget = replyTarget;
		// All views live in this Dialog, so findViews must run after setContentView.
		this.dialog = new Dialog(this.context, R.style.dialog_theme);
		this.dialog.setContentView(R.layout.activity_dealdialog);
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.setCancelable(true);
		// The back key and a touch outside close it as 取消 does.
		this.dialog.setOnCancelListener(this);
		imageReceiver = new ImageIdReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.deal.reply");
		// The overload taking a flag exists from API 33; RECEIVER_NOT_EXPORTED keeps broadcasts
		// from other apps out.
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(imageReceiver, filter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(imageReceiver, filter);
		}
		// bindListeners uses the fields that findViews fills, so the order matters.
		findViews();
		bindListeners();
	}

	/**
	 * Starts a send unless one is still running, so a double tap posts one reply; a finished task
	 * is replaced because an AsyncTask can run only once.
	 */
	private void sendReply() {
		if (sendTask == null
				|| sendTask.getStatus() != AsyncTask.Status.RUNNING) {
			sendTask = new SendReplyTask(this, this.context);
			sendTask.execute(new String[] { "异步线程" });
		}
	}

	public void findViews() {
		cancelButton = (Button) this.dialog.findViewById(R.id.dealdia_cancel);
		sendButton = (Button) this.dialog.findViewById(R.id.dealdia_send);
		pickImageButton = (Button) this.dialog
				.findViewById(R.id.dealdia_pickimg);
		replyEdit = (EditText) this.dialog.findViewById(R.id.dealreplyedit);
	}

	public void bindListeners() {
		cancelButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		pickImageButton.setOnClickListener(this);
	}

	/**
	 * 显示提示对话框
	 */
	public void displayDialog() {
		if (!isFinishing())
			this.dialog.show();
	}

	/**
	 * 隐藏对话框
	 */
	public void hideDialog() {
		// hide keeps the Dialog object, so displayDialog could show it again, but the receiver
		// stays released.
		this.dialog.hide();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so the receiver is released once: 取消 during a send calls this twice.
		if (imageReceiver != null) {
			this.context.unregisterReceiver(imageReceiver);
			imageReceiver = null;
		}
	}

	@Override
	public void onCancel(DialogInterface d) {
		hideDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dealdia_cancel:
			hideDialog();
			break;
		case R.id.dealdia_pickimg:
			// The picked image goes back to the host Activity, not to this object, under
			// pickImageRequestCode.
			Intent i = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			((Activity) context).startActivityForResult(i, pickImageRequestCode);
			break;
		case R.id.dealdia_send:
			// Only an empty string is refused; text of spaces alone is sent.
			if (replyEdit.getText().toString().equals("")) {
				ToastUtil2.showToast(context, "请输入信息！");
			} else {
				sendReply();
			}
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// The progress spinner is dismissed before the reply dialog is hidden.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		hideDialog();
		this.unregisterReceiver(imageReceiver);
		super.onDestroy();
	}
}
