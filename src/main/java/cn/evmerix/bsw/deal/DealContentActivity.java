/*
 * One tab page of a trade thread, shown as sell or buy content depending on the "bool" extra.
 * onCreate binds the views, reads the mode, sets context and then calls loadData, which sends the
 * thread id, a limit derived from the items already loaded and the mode to HttpHelper.
 * ContentResponseHandler receives the result together with a flag telling whether this is an
 * update. The buy button and the image-pick result both read the first entry of dealList, and the
 * back key also clears contentLayout and the image cache.
 */
package cn.evmerix.bsw.deal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evmerix.bsw.LoginActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.adapter.DealContentAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.DealContentBean;
import cn.evmerix.bsw.gem.GemUserActivity;
import cn.evmerix.bsw.net.HttpHelper;
import cn.evmerix.bsw.upload.ImageUploader;
import cn.evmerix.bsw.upload.ToastUtil2;
import cn.evmerix.bsw.view.ImageCacheView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DealContentActivity extends Activity implements OnClickListener, OnKeyListener {
	
	/**
	 * Order matters: isSellMode must already be set, since it is unboxed below.
	 */
	final void loadData() {
		RequestParams params = new RequestParams();
		// String.valueOf turns a null threadId into the text "null" rather than throwing.
		params.put("tid", String.valueOf(DealActivity.threadId));
		
		boolean isUpdate = false;
		try {
			if(dealList!= null && dealList.size() > 0) {
				// Limit is one less than the loaded count: with 5 items the request sends limit
				// "4" and marks the response as an update; a null or empty list sends "0".
				params.put("limit", String.valueOf(dealList.size() - 1));
				isUpdate = true;
			} else {
				params.put("limit", String.valueOf(0));
			}
		} catch(Exception e) {
			// Any exception while reading the list falls back to limit 0, and isUpdate keeps the
			// value it held when the exception happened.
			params.put("limit", String.valueOf(0));
		}
		
		//参数mod使得服务器知道是出售还是求购
		if(isSellMode) {
			//请求链接
			params.put("mod", "0");
			// The mode is sent twice, in the URL query and again as the "mod" parameter.
			HttpHelper.get("http://forum.example/source/plugin/mobile/deal/dealThreadContent.php?mod=0", params , new ContentResponseHandler(this, isUpdate));
		} else {
			params.put("mod", "1");
			HttpHelper.get("http://forum.example/source/plugin/mobile/deal/dealThreadContent.php?mod=1", params , new ContentResponseHandler(this, isUpdate));
		}
	}
	
	/**
	 * A boxed Boolean that stays null until onCreate reads the intent, so loadData cannot run
	 * before that.
	 */
	private Boolean isSellMode;
	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.deal_content_pull_list);
		progressBar = (ProgressBar) findViewById(R.id.deal_content_process);
		rootLayout = (RelativeLayout) findViewById(R.id.deal_content_root);
		contentLayout = (LinearLayout) findViewById(R.id.deal_content_layout);
		
		//标题项
		headerView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.deal_content_header, null);
		// headerView is inflated with no parent, so the fields below it come from headerView,
		// while titleView and subtitleView are found in the activity's own layout.
		titleView = (TextView) findViewById(R.id.middle_text);
		subtitleView = (TextView) findViewById(R.id.deal_content_subtitle);
		avatarView = (ImageView) headerView.findViewById(R.id.deal_content_header_gem_avatar);
		authorView = (TextView) headerView.findViewById(R.id.deal_content_header_gem_label);
		timeView = (TextView) headerView.findViewById(R.id.deal_content_header_gem_count);
		sizeView = (TextView) headerView.findViewById(R.id.deal_content_header_info_seller);
		priceView = (TextView) headerView.findViewById(R.id.deal_content_header_info_qq);
		provinceView = (TextView) headerView.findViewById(R.id.deal_content_header_info_price_label);
		weightView = (TextView) headerView.findViewById(R.id.deal_content_header_info_price);
		certificateView = (TextView) headerView.findViewById(R.id.deal_content_header_info_stock);
		treatmentView = (TextView) headerView.findViewById(R.id.deal_content_header_info_date);
		contactView = (TextView) headerView.findViewById(R.id.deal_content_header_info_date);
		buyButton = (Button) headerView.findViewById(R.id.deal_content_header_info_buy);
		rootContainer = (LinearLayout) headerView.findViewById(R.id.deal_content_container);
		contactLayout = (LinearLayout) headerView.findViewById(R.id.deal_content_contact_layout);
		shareLayout = (LinearLayout) headerView.findViewById(R.id.deal_content_share);
		footerLayout = (LinearLayout) headerView.findViewById(R.id.deal_content_bottom);
	}
	
	private void bindListeners() {
		//头像
		avatarView.setOnClickListener(this);
	
		//购买按钮
		buyButton.setOnClickListener(this);
	}
	
	PullToRefreshListView	listView;
	ProgressBar				progressBar;
	RelativeLayout			rootLayout;
	TextView titleView;
	TextView subtitleView;
	ImageView avatarView;
	TextView sizeView;
	TextView priceView;
	TextView provinceView;
	TextView weightView;
	TextView certificateView;
	TextView treatmentView;
	TextView contactView;
	TextView authorView;
	TextView timeView;
	private Button			buyButton;
	private LinearLayout footerLayout;
	LinearLayout contactLayout;
	LinearLayout shareLayout;
	
	public LinearLayout		contentLayout;
	LinearLayout			rootContainer;
	
	LinearLayout			headerView;
	
	/**
	 * dealList is the list loadData, onClick and onActivityResult read; the first entry supplies
	 * fid, thread id and author.
	 */
	public List<DealContentBean> dealList, pendingList;
	DealContentAdapter adapter;
	
	int page = 1;
	List		historyList = new ArrayList();
	Context		context;
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Finishes on the back key but returns false, so the event is not consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		};
		
		return false;
	}
	
	//利用重写的方法进行关于按钮的操作
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Runs for every back key event, down and up alike; it finishes the activity, empties
		// contentLayout and clears the image cache before passing the event on.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			Log.v("destroy3", "destroydestroy3");
			finish();
			contentLayout.removeAllViews();
			ImageCacheView v = new ImageCacheView(context);
			v.clearCache();
		}
		
		// The event still reaches the default handling after the steps above.
		return super.dispatchKeyEvent(event);
	}

	
	///////////////////////////////Override//////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.deal_content_main);
		ActivityStack.getInstance().addActivity(this);
		
		initViews();
		
		// Set after initViews, because rootContainer is only found there.
		rootContainer.setOrientation(LinearLayout.VERTICAL);
		
		Intent i = getIntent();
		// Defaults to true, so a launch without the extra shows sell content (mod=0).
		isSellMode = i.getBooleanExtra("bool", true);
		
		//context
		context = this;
		
		bindListeners();
		
		loadData();
	}
	
	/************************ Result ********************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    if(requestCode == DealReplyDialog.pickImageRequestCode && resultCode == RESULT_OK && data != null) {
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
		    // Same selection flow as DealActivity.onActivityResult, but using this activity's
		    // context and passing 3 to ImageUploader.
		    if(name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
		    	PrefsStore.init(context);
		    	// Needs dealList to hold at least one entry.
		    	String filename = PrefsStore.getUid() + "_" + dealList.get(0).getMy_titleid();
		    	
		    	new ImageUploader(path, context, 3);
		    } else {
		    	ToastUtil2.showToast(context, "\u8bf7\u9009\u62e9\u6b63\u786e\u56fe\u7247\uff01");
		    }
	    }
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.deal_content_header_gem_avatar:
				// Opens GemUserActivity with no extras.
				Intent intent = new Intent(context, GemUserActivity.class);
				
				startActivity(intent);
				
				break;
			//购买
			case R.id.deal_content_header_info_buy:
				// init must come before getKey below; fid, thread id and author are read from the
				// first dealList entry, so that entry must exist.
				PrefsStore.init(context);
				String fid = dealList.get(0).getMy_fid();
				String tid = dealList.get(0).getMy_titleid();
				String author = dealList.get(0).getMy_author();
				//检查用户是否登录
				if(!PrefsStore.getKey().equals("")) {
					//显示回复对话框
					DealReplyDialog myDialog = new DealReplyDialog(context,fid,tid,author,null,0);
					myDialog.displayDialog();
				} else {
					Intent intent1 = new Intent(context, LoginActivity.class);
					// Unlike DealActivity, no thread details go to LoginActivity, and dialog_bool
					// is the boolean false rather than a String.
					intent1.putExtra("dialog_bool", false);
					context.startActivity(intent1);
				}
				
				break;
		}
	}
	
}
