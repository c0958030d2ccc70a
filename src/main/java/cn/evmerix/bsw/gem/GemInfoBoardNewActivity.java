/*
 * Lists a board's threads and opens one on tap. onCreate reads the "bool" extra into showLatest,
 * binds views and attaches a GemInfoBoardRefreshListener, then calls loadThreads. loadThreads
 * requests threads for the static GemInfoBoardActivity.boardFid and passes the reply to
 * GemInfoBoardResponseHandler with an append flag.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.GemInfoBoardAdapter;
import cn.evmerix.bsw.bean.GemInfoBoardBean;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.net.HttpHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.List;

/*****************************************************
 * 宝石 - 版块浏览 - "最近"
 *****************************************************/
public class GemInfoBoardNewActivity extends Activity implements
		AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	ProgressBar progressBar;

	List beans;
	GemInfoBoardAdapter adapter;

	/**
	 * Sent as nums, the number of threads requested per page.
	 */
	private int pageSize = 50;
	private boolean showLatest;
	int page = 1;
	Context context;
	protected static final String logTag = null;
	public static String selectedTid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_info_board_new);
		ActivityStack.getInstance().addActivity(GemInfoBoardNewActivity.this);
		context = this;
		Intent intent = getIntent();
		showLatest = intent.getBooleanExtra("bool", true);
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
		listView.setOnRefreshListener(new GemInfoBoardRefreshListener(this));
	}

	final void loadThreads() {
		RequestParams params = new RequestParams();
		params.put("fid", GemInfoBoardActivity.boardFid);
		// type is "1" for the first tab and "2" for the second.
		if (showLatest == true) {
			params.put("type", "1");
		} else {
			params.put("type", "2");
		}
		params.put("nums", String.valueOf(this.pageSize));
		boolean isAppend = false;
		try {
			// While adapter is still null, getCount() throws and the catch asks for page 1. Once
			// rows exist, page+1 is requested and the call is marked as an append; for example,
			// page=1 asks for page 2.
			if (this.adapter.getCount() > 0) {
				Log.v(logTag, "nums*page:" + this.pageSize * this.page);
				params.put("page", String.valueOf(this.page + 1));
				isAppend = true;
			} else {
				params.put("page", String.valueOf(this.page));
			}
		} catch (Exception e) {
			params.put("page", "1");
		}
		HttpHelper.get("http://www.forumhost.example/source/plugin/mobile/bbs/bbsThreads.php?", params, new GemInfoBoardResponseHandler(
				GemInfoBoardNewActivity.this, isAppend));
	}

	public void onItemClick(final AdapterView<?> parent, final View v,
			final int position, final long id) {
		Intent intent = new Intent(context, GemInfoActivity.class);
		// position runs one ahead of beans, so the row at position 1 maps to beans.get(0). The tid
		// is kept in the static selectedTid and also passed as the "tid" extra.
		selectedTid = ((GemInfoBoardBean) beans.get(position - 1)).getTitleid();
		intent.putExtra("tid", selectedTid);
		startActivity(intent);
	}

}
