/*
 * Shows one thread's posts and lets the user reply or attach an image. onCreate binds views, reads
 * the "bool" extra into showAll and calls loadThread. loadThread requests the thread named by the
 * static GemInfoActivity.tid and hands the response to GemInfoAllResponseHandler with an append
 * flag. The reply button opens GemReplyPanel when a stored key exists and LoginActivity otherwise.
 * A picked image comes back through onActivityResult and goes to ReplyImageUploader.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evmerix.bsw.LoginActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.adapter.PostAdapter;
import cn.evmerix.bsw.bean.GemInfoAllBean;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.net.HttpHelper;
import cn.evmerix.bsw.upload.ReplyImageUploader;
import cn.evmerix.bsw.upload.ToastUtil2;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.List;

/*****************************************************
 * 宝石 - 浏览主题
 *****************************************************/
public class GemInfoAllActivity extends Activity implements View.OnClickListener {

	PullToRefreshListView listView;
	LinearLayout headerView;

	ProgressBar progressBar;
	PostAdapter adapter;
	RelativeLayout emptyLayout;

	public List posts;
	public List<GemInfoAllBean> beans;

	ImageView avatarView;
	TextView titleView;
	TextView nameView;
	TextView countView;
	TextView timeView;
	private TextView contentView;
	private Button replyButton;
	LinearLayout optionsLayout;
	private LinearLayout actionsLayout;
	int page = 1;
	Context context;
	/**
	 * Read from the "bool" extra with true as the default; it picks one of the two thread-content
	 * URLs in loadThread.
	 */
	private Boolean showAll;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_info_all);
		ActivityStack.getInstance().addActivity(this);

		initViews();

		showAll=this.getIntent().getBooleanExtra("bool", true);
		context=this;
		bindListeners();

		loadThread();
	}

	private void initViews(){
		listView=(PullToRefreshListView)findViewById(R.id.gem_refresh_listview);
		progressBar=(ProgressBar)findViewById(R.id.progressBar);

		// The header is inflated without a parent. Avatar, name, time, content, the reply button
		// and the option layouts are looked up inside it, while the title and reply count come
		// from the activity layout.
		headerView=(LinearLayout)LayoutInflater
				.from(GemInfoAllActivity.this).inflate(R.layout.gem_header,
						null);
		titleView=(TextView)findViewById(R.id.title);
		countView=(TextView)findViewById(R.id.gem_post_replies);
		avatarView=(ImageView)headerView.findViewById(R.id.gem_user_avatar);
		nameView=(TextView)headerView.findViewById(R.id.gem_footer_name);
		timeView=(TextView)headerView.findViewById(R.id.gem_time_text);
		contentView=(TextView)headerView.findViewById(R.id.gem_footer_content);
		replyButton=(Button)headerView.findViewById(R.id.reply);

		emptyLayout=(RelativeLayout)findViewById(R.id.empty_layout);

		optionsLayout=(LinearLayout)headerView.findViewById(R.id.gem_footer_options);
		actionsLayout=(LinearLayout)headerView.findViewById(R.id.gem_footer_action);

	}

	private void bindListeners(){
		replyButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
	}

	/**
	 * limit is one less than the number of beans already held, and the request is then marked as
	 * an append; for example, 21 loaded beans send limit=20. With no beans, or if building the
	 * value throws, limit is 0 and isAppend stays false.
	 */
	final void loadThread(){
		RequestParams params=new RequestParams();
		params.put("tid",String.valueOf(GemInfoActivity.tid));
		boolean isAppend=false;
		try{
			if (beans!=null&&beans.size()>0){
				params.put("limit",String.valueOf(beans.size()-1));
				isAppend=true;
			}else{
				params.put("limit",String.valueOf(0));
			}
		}catch (Exception e){
			params.put("limit",String.valueOf(0));
		}
			// When showAll is true the plain URL is used; when false, the query adds mod=1.
			if (showAll){
				HttpHelper.get("http://www.forumhost.example/source/plugin/mobile/bbs/bbsThreadContent.php?",params,new GemInfoAllResponseHandler(GemInfoAllActivity.this,isAppend));
			}else{
				HttpHelper.get("http://forumhost.example/source/plugin/mobile/bbs/bbsThreadContent.php?mod=1",params,new GemInfoAllResponseHandler(GemInfoAllActivity.this,isAppend));
			}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only the image picker started with GemReplyPanel.pickImageRequestCode, and only
		// when it returned a result.
		if (requestCode == GemReplyPanel.pickImageRequestCode
				&& resultCode == RESULT_OK && null != data){
			Uri selectedImage = data.getData();
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			// Resolves the picked content URI to a file path through the MediaStore DATA column;
			// the cursor is closed whenever it is non-null.
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			String picturePath = null;
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				picturePath = cursor.getString(columnIndex);
			}
			if (cursor != null)
				cursor.close();
			// No cursor, no row or no path takes the wrong-picture branch; the suffix check ignores case.
			File imageFile=new File(picturePath == null ? "" : picturePath);
			String name = imageFile.getName().toLowerCase();
			if (!name.endsWith(".png") && !name.endsWith(".jpg") && !name.endsWith(".jpeg")){
				ToastUtil2.showToast(context,"请选择正确图片！");
			}else{
				// Requires beans to hold at least one item, since the thread id is read from
				// beans.get(0).
				PrefsStore.init(context);
				String appendUid = PrefsStore.getUid() + "_";
                String appendTid = ((GemInfoAllBean)beans.get(0)).getMy_titleid();
                final String myKey = appendUid + appendTid;
				// Passes true here, whereas GemPublishActivity passes false.
				new ReplyImageUploader(picturePath, context,
                        true);
			}
		}
	}

	@Override
	public void onClick(View view){
		switch (view.getId()) {
			case R.id.gem_user_avatar:
				Intent intent=new Intent(context,GemUserActivity.class);
				startActivity(intent);
				break;
			case R.id.reply:
				PrefsStore.init(context);
				// fid, titleid and author all come from the first bean, so the reply button
				// assumes the thread has already loaded.
				String fid = ((GemInfoAllBean) beans.get(0)).getMy_fid();
				 String titleid = ((GemInfoAllBean) beans.get(0)).getMy_titleid();
				String author = ((GemInfoAllBean) beans.get(0)).getMy_author();
				// A non-empty PrefsStore key opens the reply panel directly; otherwise
				// LoginActivity starts with fid, tid, author and a "dialog_bool" of "main_action".
				if (!PrefsStore.getKey().equals("")) {
					GemReplyPanel replyPanel = new GemReplyPanel(context, fid, titleid, author, null,0);
					replyPanel.showReplyPanel();
				} else {
					Intent i = new Intent(context, LoginActivity.class);
					i.putExtra("fid", fid);
					i.putExtra("tid", titleid);
					i.putExtra("author", author);
					i.putExtra("dialog_bool", "main_action");
					context.startActivity(i);
				}
				break;
		}
	}
}
