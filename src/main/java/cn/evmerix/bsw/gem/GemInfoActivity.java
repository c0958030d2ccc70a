/*
 * Shows one thread's posts in two tabs, both backed by GemInfoAllActivity and told apart by the
 * "bool" extra. A radio group switches between the tabs. The reply button opens GemReplyPanel when
 * a stored key is present, and LoginActivity with the thread's ids otherwise. A picture chosen
 * from the gallery has its file path resolved and checked by extension before it goes to
 * ReplyImageUploader. Two broadcast receivers are registered in onCreate and unregistered in
 * onDestroy.
 */
package cn.evmerix.bsw.gem;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TabHost;

import cn.evmerix.bsw.LoginActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.GemInfoAllBean;
import cn.evmerix.bsw.upload.ReplyImageUploader;
import cn.evmerix.bsw.upload.ToastUtil2;

import java.io.File;
import java.util.List;

public class GemInfoActivity extends TabActivity implements OnClickListener,
		OnCheckedChangeListener {
	
	/**
	 * Static, so it holds the "tid" extra of whichever instance ran onCreate most recently.
	 */
	public static String tid;
	
	private Intent intent;
	
	/**
	 * Stays null until filled from outside this class; onClick checks for null, and its first
	 * element supplies the fid, thread id and author.
	 */
	public List posts;
	
	private TabHost tabHost;
	Button replyButton;
	private Button backButton;
	private RadioButton firstRadio;
	private RadioGroup radioGroup;
	
	GemInfoReplyReceiver statusReceiver;
	private GemInfoUpdateReceiver updateReceiver;
	
	Context context;
	Context activityContext;
	
	Handler handler = new GemInfoHandler(this);
	
	public void initViews() {
		tabHost = getTabHost();
		replyButton = (Button) findViewById(R.id.gem_info_bottom_button);
		backButton = (Button) findViewById(R.id.back);
		firstRadio = (RadioButton) findViewById(R.id.gem_info_radiobutton_1);
		backButton.setOnClickListener(this);
		replyButton.setOnClickListener(this);
		Intent allIntent = new Intent(this, GemInfoAllActivity.class);
		// Both tabs launch the same activity class; this boolean extra is the only difference
		// between them.
		allIntent.putExtra("bool", true);
		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE").setContent(allIntent));
		Intent authorOnlyIntent = new Intent(this, GemInfoAllActivity.class);
		authorOnlyIntent.putExtra("bool", false);
		tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO").setContent(
						authorOnlyIntent));
		firstRadio.setChecked(true);
		radioGroup = (RadioGroup) findViewById(R.id.top_menu);
		radioGroup.setOnCheckedChangeListener(this);
		// This must come after setOnClickListener, which makes the view clickable again; the
		// button stays inert until something re-enables it.
		replyButton.setClickable(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//从相册中选取图片
		if (requestCode == GemReplyPanel.pickImageRequestCode && resultCode == RESULT_OK && data != null) {
			Uri selectedImageUri = data.getData();
			// Asks the media provider for the DATA column, which holds the file path for the
			// chosen image.
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
			String filePath = null;
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				filePath = cursor.getString(columnIndex);
			}
			if (cursor != null)
				cursor.close();
			// No cursor, no row or no path takes the wrong-picture branch; the suffix check ignores case.
			File file = new File(filePath == null ? "" : filePath);
			String fileName = file.getName().toLowerCase();
			// For example, "photo.gif" falls through to the toast, while "IMG.JPEG" lowercases to
			// "img.jpeg" and passes.
			if (!fileName.endsWith(".png") && !fileName.endsWith(".jpg") && !fileName.endsWith(".jpeg")) {
				ToastUtil2.showToast(activityContext, "请选择正确图片！");
			} else {
				PrefsStore.init(activityContext);
				// posts.get(0) requires posts to be non-null and non-empty at this point.
				String name = PrefsStore.getUid() + "_" + ((GemInfoAllBean) posts.get(0)).getMy_titleid();
				new ReplyImageUploader(filePath, activityContext, true);
			}
		}
	}
	
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.gem_info_radiobutton_1:
			tabHost.setCurrentTabByTag("ONE");
			break;
		case R.id.gem_info_radiobutton_2:
			tabHost.setCurrentTabByTag("TWO");
			break;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.gem_info_bottom_button:
			// 判断是可以评价
			if (posts == null) {
				ToastUtil2.showToast(activityContext, "正在加载中！");
			} else {
				PrefsStore.init(activityContext);
				String fid = ((GemInfoAllBean) posts.get(0)).getMy_fid();
				String tid = ((GemInfoAllBean) posts.get(0)).getMy_titleid();
				String author = ((GemInfoAllBean) posts.get(0)).getMy_author();
				// A non-empty stored key opens the reply panel; an empty key sends the user to
				// LoginActivity, carrying the thread ids so that screen can resume the reply.
				if (!PrefsStore.getKey().equals("")) {
					new GemReplyPanel(activityContext, fid, tid, author, null, 0).showReplyPanel();
				} else {
					// 转入到登陆界面
					Intent intent = new Intent(activityContext, LoginActivity.class);
					intent.putExtra("fid", fid);
					intent.putExtra("tid", tid);
					intent.putExtra("author", author);
					intent.putExtra("dialog_bool", "main_action");
					activityContext.startActivity(intent);
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The layout must be set before initViews, which looks up views in it.
		this.setContentView(R.layout.gem_info_main);
		ActivityStack.getInstance().addActivity(this);
		intent = getIntent();
		if (null != intent) {
			tid = intent.getStringExtra("tid");
		}
		initViews();
		// activityContext is assigned after initViews but is read only in callbacks, which run
		// after onCreate.
		activityContext = this;
		registerReceivers();
	}
	
	/**
	 * 按键监听事件，按下HOME键时退出程序
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			// Finishes every activity registered in ActivityStack, then terminates the process.
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 注销广播接收器
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Each receiver was registered exactly once in onCreate, so one unregister call apiece
        // pairs them up.
        unregisterReceiver(statusReceiver);
        unregisterReceiver(updateReceiver);
	}
	
	/**
	 * 注册更新界面广播接收器
	 * onCreate时注册一次，onDestroy时注销
	 */
	private void registerReceivers() {
		statusReceiver = new GemInfoReplyReceiver(this);
		IntentFilter filter = new IntentFilter();
		// These action strings must match the ones the broadcasting code uses, or the receivers
		// never fire.
		filter.addAction("com.action");
		registerReceiver(statusReceiver, filter);
		
		updateReceiver = new GemInfoUpdateReceiver(this);
		IntentFilter updateFilter = new IntentFilter();
		updateFilter.addAction("updata_list");
		registerReceiver(updateReceiver, updateFilter);
	}
}
