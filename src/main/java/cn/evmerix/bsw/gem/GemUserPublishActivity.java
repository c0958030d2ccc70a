/*
 * Lists threads belonging to the stored user and opens one on tap. onCreate reads the "bool" extra
 * into isFirstTab and initializes PrefsStore before calling loadThreads. loadThreads sends the uid
 * and a type, then passes the reply to PublishResponseHandler with an append flag.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.adapter.UserSendAdapter;
import cn.evmerix.bsw.bean.GemUserSendBean;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.net.HttpHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class GemUserPublishActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private boolean isFirstTab;
	public static String selectedTid;
	PullToRefreshListView listView;

	ProgressBar progressBar;
	UserSendAdapter adapter;
	Context context;
	List beans;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_result);
		context = this;
		// Must run before loadThreads, which reads PrefsStore.getUid().
		PrefsStore.init(context);
		ActivityStack.getInstance().addActivity(GemUserPublishActivity.this);
		Intent intent = getIntent();
		isFirstTab = intent.getBooleanExtra("bool", true);

		initViews();
		bindListeners();

		loadThreads();
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.gem_refresh_listview);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(this);
	}

	final void loadThreads() {
		RequestParams params = new RequestParams();
		params.put("uid", String.valueOf(PrefsStore.getUid()));
		// type is 0 for the first tab and 1 for the second.
		if (isFirstTab == true) {
			params.put("type", String.valueOf(0));
		} else {
			params.put("type", String.valueOf(1));
		}
		boolean isAppend = false;
		try {
			// limit equals the number of beans already held and marks the request as an append;
			// for example, 30 loaded beans send limit=30. With no beans, or if this throws, limit
			// is 0.
			if (beans != null && beans.size() > 0) {
				params.put("limit", String.valueOf(this.beans.size()));
				isAppend = true;
			} else {
				params.put("limit", String.valueOf(0));
			}
		} catch (Exception e) {
			params.put("limit", String.valueOf(0));
		}
		HttpHelper.get("http://forumhost.example/source/plugin/mobile/bbs/bbsUserThreads.php?", params, new PublishResponseHandler(
				GemUserPublishActivity.this, isAppend));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, GemInfoActivity.class);
		// position runs one ahead of beans, so position 1 maps to beans.get(0); the tid is also
		// kept in the static selectedTid.
		selectedTid = ((GemUserSendBean) beans.get(position - 1)).getTid();
		intent.putExtra("tid", selectedTid);
		startActivity(intent);
	}
}
