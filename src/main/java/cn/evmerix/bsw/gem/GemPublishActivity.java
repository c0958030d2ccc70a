/*
 * Form for publishing a new gem post with a board, title, content and an optional picture. Tapping
 * the board field opens a GemBarDialog, whose "action_select_board" broadcast reaches the
 * boardSelectReceiver registered here; a second receiver listens for "com.publish.tip". Submitting
 * checks the fields and runs GemPublishTask. A picked picture comes back through onActivityResult
 * and goes to ReplyImageUploader.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.upload.ReplyImageUploader;
import cn.evmerix.bsw.upload.ToastUtil2;

import java.io.File;

/*****************************************************
 * 发表宝石帖
 *****************************************************/
public class GemPublishActivity extends Activity implements View.OnClickListener {

	TextView boardView;
	private EditText titleInput;
	EditText contentInput;
	private Button pickImageButton;
	private Button submitButton;
	private Button backButton;

	String title;
	String content;
	private GemPublishTask submitTask;
	Context context;
	/**
	 * Starts empty; picking a picture and submitting are both refused while it is empty.
	 */
	String subBoardFid = "";
	ProgressDialog progressDialog;
	boolean published;
	GemPublishImageReceiver publishTipReceiver;
	GemPublishForumReceiver boardSelectReceiver;

	/**
	 * Created at field initialization with this activity and passed to each new GemBarDialog.
	 */
	Handler handler=new GemPublishHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_publish);
		ActivityStack.getInstance().addActivity(this);
		initViews();
		bindListeners();
		context = this;
		publishTipReceiver = new GemPublishImageReceiver(this);
		IntentFilter publishTipFilter = new IntentFilter();
		publishTipFilter.addAction("com.publish.tip");
		// Both receivers must stay registered until onDestroy, which unregisters both;
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		registerReceiver(publishTipReceiver, publishTipFilter);

		boardSelectReceiver = new GemPublishForumReceiver(this);
		IntentFilter boardSelectFilter = new IntentFilter();
		boardSelectFilter.addAction("action_select_board");
		registerReceiver(boardSelectReceiver, boardSelectFilter);
	}

	private void initViews(){
		boardView=(TextView)findViewById(R.id.gem_publish_board);
		titleInput=(EditText)findViewById(R.id.gem_publish_title);
		contentInput=(EditText)findViewById(R.id.gem_publish_content);
		pickImageButton=(Button)findViewById(R.id.gem_publish_picture);
		submitButton=(Button)findViewById(R.id.gem_publish_submit);
		backButton=(Button)findViewById(R.id.reg_back);
	}

	private void bindListeners(){
		boardView.setOnClickListener(this);
		pickImageButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.reg_back:
				finish();
				break;
			case R.id.gem_publish_board:
				// Each tap builds a fresh dialog, and its constructor starts its own board load.
				GemBarDialog dialog = new GemBarDialog(context,handler);
				dialog.show();
				break;
			case R.id.gem_publish_picture:
				if (subBoardFid.equals("")){
					ToastUtil2.showToast(context,"请选择子版块！");
				}else{
					// The picker is started with GemReplyPanel.pickImageRequestCode, the code that
					// onActivityResult checks.
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					((Activity) context)
							.startActivityForResult(photoPickerIntent,
									GemReplyPanel.pickImageRequestCode);
				}
				break;
			case R.id.gem_publish_submit:
				title = titleInput.getText().toString();
				content = contentInput.getText().toString();
				// Title, content and the chosen board must all be non-empty before a post is sent.
				if (title.equals("") || content.equals("")
						|| subBoardFid.equals("")) {
					ToastUtil2.showToast(context, "请填写信息");
				} else {
					submitPost();
				}
				break;
		}
	}

	private void submitPost() {
		// A new GemPublishTask starts only when no task exists or the last one is not RUNNING, so
		// repeated taps during a send do nothing.
		if (submitTask == null
				|| submitTask.getStatus() != AsyncTask.Status.RUNNING) {
			submitTask = new GemPublishTask(this, context);
			submitTask.execute("异步线程");
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == GemReplyPanel.pickImageRequestCode
				&& resultCode == RESULT_OK && null != data){
			// The content URI is queried for its MediaStore DATA column to get a file path; a null
			// path leads to the wrong-picture toast below.
			Uri selectedImage = data.getData();
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			String picturePath = null;
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				picturePath = cursor.getString(columnIndex);
			}
			Log.v("GemPublishActivity","picturePath:"+picturePath);
			if (cursor != null)
				cursor.close();
			// No cursor, no row or no path takes the wrong-picture branch; the suffix check ignores case.
			File imageFile=new File(picturePath == null ? "" : picturePath);
			String name = imageFile.getName().toLowerCase();
			if (!name.endsWith(".png") && !name.endsWith(".jpg") && !name.endsWith(".jpeg")){
				ToastUtil2.showToast(context,"请选择正确图片！");
			}else{
				PrefsStore.init(context);
				String appendUid = PrefsStore.getUid() + "_";
				final String myKey = appendUid + subBoardFid;
				// Passes false here, whereas GemInfoAllActivity passes true.
				new ReplyImageUploader(picturePath, context,
						false);
			}
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		unregisterReceiver(publishTipReceiver);
		unregisterReceiver(boardSelectReceiver);
	}
}
