/*
 * Lists hot threads in a pull-to-refresh list fetched from a forum endpoint through HttpHelper.
 * GemHotResponseHandler receives each reply along with a flag marking a next-page request.
 * GemHotRefreshListener is the pull-to-refresh hook. Tapping a row stores its thread id in the
 * static lastTid and opens GemInfoActivity.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ProgressBar;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.GemHotAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.GemHotBean;
import cn.evmerix.bsw.net.HttpHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 
 * 精华帖一列表
 *
 */
public class GemHotActivity extends Activity implements OnItemClickListener {

	/**
	 * Sent as "nums", so each request asks for 50 threads.
	 */
	private int pageSize = 50;
	List items;
	public static String lastTid;
	Context context;
	int page = 1;
	GemHotAdapter adapter;
	ProgressBar progressBar;
	PullToRefreshListView listView;
	
	private void bindViews() {
		listView = (PullToRefreshListView) findViewById(R.id.list);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
	}

	/**
	 * 
	 * 绑定监听事件
	 * 
	 */
	private void bindListeners() {
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new GemHotRefreshListener(this));
	}
	
	/**
	 * 查询热门帖子，已有数据时请求下一页
	 */
	void loadPosts() {
		RequestParams params = new RequestParams();
		boolean more = false;
		params.put("nums", String.valueOf(pageSize));
		try {
			// On the first call from onCreate the adapter is still null, so getCount throws and
			// the catch requests page "1". Later, with page at 1 and rows present, it requests "2"
			// and sets more to true. page itself is not advanced here.
			if (adapter.getCount() > 0) {
				params.put("page", String.valueOf((page + 1)));
				more = true;
			} else {
				params.put("page", String.valueOf(page));
			}
		} catch (Exception e) {
			params.put("page", "1");
		}
		HttpHelper.get("http://www.forum.example/source/plugin/mobile/bbs/bbsHotThread.php", params,
				new GemHotResponseHandler(this, more));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.listviews);
		context = this;
		ActivityStack.getInstance().addActivity(this);

		bindViews();
		bindListeners();
		loadPosts();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(this, GemInfoActivity.class);
		// Position is shifted down by one, so tapped position 1 maps to items.get(0).
		lastTid = ((GemHotBean)items.get(position - 1)).getTitleid();
		intent.putExtra("tid", lastTid);
		startActivity(intent);
	}

}
