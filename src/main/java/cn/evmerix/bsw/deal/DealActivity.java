/*
 * Trade-thread screen built as a TabActivity: initViews adds two DealContentActivity tabs, sell
 * ("bool" true) and buy (false), and the radio group switches between them. The action button
 * opens DealReplyDialog when a login key is stored and otherwise starts LoginActivity with the
 * thread details. A picked gallery image is checked by its file suffix and handed to
 * ImageUploader. The static threadId taken from the launch intent is shared with the tabs, and the
 * two broadcast receivers registered in onCreate are released in onDestroy.
 */
package cn.evmerix.bsw.deal;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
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
import cn.evmerix.bsw.bean.DealContentBean;
import cn.evmerix.bsw.upload.ImageUploader;
import cn.evmerix.bsw.upload.ToastUtil2;

import java.io.File;
import java.util.List;

public class DealActivity extends TabActivity implements OnClickListener, OnCheckedChangeListener {
	private Button			backButton;
	private RadioButton		firstTabButton;
	private TabHost			tabHost;
	private RadioGroup		tabGroup;
	private Intent			launchIntent;
	/**
	 * Static, and read by DealContentActivity.loadData as the "tid" request value, so the
	 * DealActivity created most recently decides which thread every content tab loads.
	 */
	public static String		threadId;
	
	Context appContext;
	ActionReceiver	actionReceiver;
	Button actionButton;
	
	List dealContents;
	
	Handler handler = new PickImageHandler(this);
	
	/************************ Button ********************************/
	public void initViews() {
		//初始化TabHost的Resource
		tabHost = this.getTabHost();
		
		actionButton = (Button) findViewById(R.id.deal_action);
		
		backButton = (Button)findViewById(R.id.left_btn);
		backButton.setBackgroundResource(R.drawable.back_btn_selector);
		
		firstTabButton = (RadioButton)findViewById(R.id.sell_content);
		
		//为控件设置监听器
		backButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		
		//增加第一个标签页
		Intent one = new Intent(this,DealContentActivity.class);
		// DealContentActivity turns true into mod=0 (sell); the second tab's false gives mod=1
		// (buy).
		one.putExtra("bool", true);
		tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE").setContent(one));
		
		//增加第二个标签页
		Intent two = new Intent(this, DealContentActivity.class);
		two.putExtra("bool", false);
		tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO").setContent(two));
		
		//设置缺省被选中的标签
		firstTabButton.setChecked(true);
		
		//RadioGroup的resource
		tabGroup = (RadioGroup)findViewById(R.id.main_tabs_menu);
		
		//为RadioGroup设置Listener
		tabGroup.setOnCheckedChangeListener(this);
	}
	
	/************************ Result ********************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    // Reacts only to a successful pick with the request code DealReplyDialog uses; a cancelled
	    // pick or one with no data is ignored.
	    if(requestCode== DealReplyDialog.pickImageRequestCode && resultCode == RESULT_OK && data != null) {
	    	Uri originalUri = data.getData();
	        String[] filePathColumn = {MediaStore.Images.Media.DATA};
	    	
	        Cursor cursor=getContentResolver().query(originalUri, filePathColumn, null, null, null);
		    String path = null;
		    if(cursor != null && cursor.moveToFirst()) {
			    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			    path = cursor.getString(columnIndex);
		    }
		    if(cursor != null) {
		    	cursor.close();
		    }
		    // No cursor, no row or no path takes the wrong-picture branch below.
		    File f = new File(path == null ? "" : path);
		    String name = f.getName().toLowerCase();
		    // The suffix check ignores case, so a name ending ".JPG" or ".jpeg" is uploaded too.
		    if(name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
		    	PrefsStore.init(appContext);
		    	// Needs dealContents to be non-null and to hold at least one DealContentBean,
		    	// whose first entry supplies the thread id.
		    	String filename = PrefsStore.getUid() + "_" + ((DealContentBean) dealContents.get(0)).getMy_titleid();
		    	
		    	Log.v("DealActivity", path);
		    	// The upload starts when ImageUploader is constructed; the instance is not kept.
		    	new ImageUploader(path, appContext, 5);
		    } else {
		    	ToastUtil2.showToast(appContext, "\u8bf7\u9009\u62e9\u6b63\u786e\u56fe\u7247\uff01");
		    }
	    }
	}
	
	//菜单选单监听器
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			//选择"标签一"
			case R.id.sell_content:
				tabHost.setCurrentTabByTag("ONE");
				break;
			case R.id.buy_content:
				tabHost.setCurrentTabByTag("TWO");
				break;
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			//返回
			case R.id.left_btn:
				this.finish();
				break;
			
			//回复或登录
			case R.id.deal_action:
				// dealContents is only read in this class; while it is null the button shows a
				// loading toast instead of reading the first entry.
				if(dealContents == null) {
					ToastUtil2.showToast(appContext, "\u6b63\u5728\u52a0\u8f7d\u4e2d\uff01");
				} else {
					PrefsStore.init(appContext);
					String fid = ((DealContentBean) dealContents.get(0)).getMy_fid();
					String tid = ((DealContentBean) dealContents.get(0)).getMy_titleid();
					String author = ((DealContentBean) dealContents.get(0)).getMy_author();
					
					Log.v("DealActivity", "fid" + fid);
					Log.v("DealActivity", "tid" + tid);
					Log.v("DealActivity", "author" + author);
					
					// A non-empty stored key counts as logged in; PrefsStore.init just above is
					// required because getKey reads the static prefs handle.
					if(!PrefsStore.getKey().equals("")) {
						//显示回复对话框
						DealReplyDialog myDialog = new DealReplyDialog(appContext,fid,tid,author,null,0);
						myDialog.displayDialog();
					} else {
						Intent intent = new Intent(appContext, LoginActivity.class);
						intent.putExtra("fid",fid);
						intent.putExtra("tid",tid);
						intent.putExtra("author",author);
						// Here dialog_bool is the String "deal_main", while DealContentActivity
						// puts a boolean under the same key.
						intent.putExtra("dialog_bool", "deal_main");
						appContext.startActivity(intent);	
					}
				}
				break;
		}
	}

	
	/************************ New ********************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//原始Activity Context
		hostContext = this;
		
		//指定Layout
		setContentView(R.layout.deal);
		ActivityStack.getInstance().addActivity(this);
		
		//获取启动该Activity时的Intent
		launchIntent = this.getIntent();
		
		//获取Intent中包含的数据
		if(launchIntent != null) {
			// Set before initViews adds the tabs, because each tab's DealContentActivity reads
			// this value when it loads.
			threadId = launchIntent.getStringExtra("tid");
		}
		
		initViews();
		
		//appContext
		appContext = this;
		// appContext is assigned just above, after initViews; onClick, onActivityResult and the
		// dialog and login screens they open all use it.
		registerReceivers();
	}

	/************************ 退出 ********************************/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//点击Home键
		if(keyCode == KeyEvent.KEYCODE_HOME) {
			// The Home key finishes every activity held by ActivityStack and then ends the
			// process.
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		}
		
		return super.onKeyDown(keyCode, event);
	}

	
	//列表更新Receiver
	private ListUpdateReceiver	listReceiver;
	
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	// These receivers are the ones registered in onCreate.
    	this.unregisterReceiver(actionReceiver);
    	// Both fields must be non-null here, which holds because registerReceivers always sets
    	// them in onCreate.
    	this.unregisterReceiver(listReceiver);
    }
	
	// Registered once from onCreate: onStart runs again after the login screen.
	private void registerReceivers() {
		// ActionReceiver listens for "deal.a.action" and ListUpdateReceiver for
		// "updata_list_deal"; each gets this activity so it can act on it.
		actionReceiver = new ActionReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("deal.a.action");
		this.registerReceiver(actionReceiver, filter);
		
		listReceiver = new ListUpdateReceiver(this);
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction("updata_list_deal");
		this.registerReceiver(listReceiver, filter1);
	}
	
	Context hostContext;
	
}
