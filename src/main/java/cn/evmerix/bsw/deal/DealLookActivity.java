/*
 * Lists merchants in a PullToRefreshListView with pulling turned off. LookLoadTask fills the list
 * in the background, and LookHandler holds this activity. Tapping an entry opens DealMainActivity
 * in lookinfo mode with the merchant's uid and whether it is certified. onCreate sets context
 * before loadData, since the task is built with it.
 */
package cn.evmerix.bsw.deal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.DealLookAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.DealLookBean;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class DealLookActivity extends Activity
		implements
			OnItemClickListener {
	ProgressBar			progressBar;
	Context				context;
	List				lookList;
	DealLookAdapter		adapter;
	Handler				handler		= new LookHandler(this);
	private LookLoadTask		loadTask;
	ListView	listView;
	private PullToRefreshListView	refreshList;
	
	private void initViews() {
		//pullListView
		refreshList = (PullToRefreshListView)findViewById(R.id.deal_content_pull_list);
		//不可上拉下拉
		refreshList.setPullToRefreshEnabled(false);
		// Item clicks are bound to the inner ListView from getRefreshableView, not to the refresh
		// wrapper.
		listView = refreshList.getRefreshableView();
		progressBar = (ProgressBar) findViewById(R.id.deal_content_process);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(this);
	}

	private void loadData() {
		// Skips starting a second load while one is still running.
		if (loadTask == null
				|| loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new LookLoadTask(this, context);
			loadTask.execute("\u5f02\u6b65\u7ebf\u7a0b");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.deal_look);
		// 存入堆栈
		context = this;
		ActivityStack.getInstance().addActivity(this);
		
		// 初始化所有的View
		initViews();
		
		bindListeners();
		
		// 加载数据
		loadData();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, DealMainActivity.class);
		// The tapped position is shifted down by one before indexing lookList: tapping position 1
		// reads entry 0.
		intent.putExtra("uid", ((DealLookBean)lookList.get(position-1)).getUid());
		intent.putExtra("lookinfo", true);
		
		//检验该用户是否已经过认证
		if(((DealLookBean)lookList.get(position-1)).getIsCertified().equals("1")) {
			// Only the string "1" counts as certified; any other value sends false, and
			// DealMainActivity keeps it in its static isCertified.
			intent.putExtra("iscer", true);
		} else {
			intent.putExtra("iscer", false);
		}
		
		startActivity(intent);
	}
}
