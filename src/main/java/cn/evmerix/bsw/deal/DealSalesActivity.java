/*
 * Shows a list of deals in a pull-to-refresh list and opens a deal's detail screen when a row is
 * tapped. onCreate wires the views, reads the "bool" extra into showAll and starts a background
 * LoadSalesTask; a row tap looks up dealList and passes that entry's tid to DealActivity.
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.DealSearchAdapter;
import cn.evmerix.bsw.bean.DealSearchBean;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class DealSalesActivity extends Activity implements
		android.view.View.OnClickListener, AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	ProgressBar progressBar;
	List dealList;
	DealSearchAdapter dealAdapter;
	/**
	 * Read from the "bool" intent extra, and true when the extra is missing.
	 */
	boolean showAll;
	LoadSalesTask loadTask;
	Context context;
	Handler handler = new DealSalesHandler(this);
	private Button actionButton;
	private RelativeLayout emptyLayout;

	private void initViews() {
		actionButton = (Button) findViewById(R.id.ib_home);
		progressBar = (ProgressBar) findViewById(R.id.pb_common);
		listView = (PullToRefreshListView) findViewById(R.id.dealListView);
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_deal_empty);
		emptyLayout.setVisibility(View.GONE);
		listView.setPullToRefreshEnabled(false);
	}

	private void bindListeners() {
		actionButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Starts a task only when none exists or the last one is no longer running, so repeated calls
	 * never run two loads at once; a finished task is replaced, since an AsyncTask instance can
	 * execute only once.
	 */
	private void loadData() {
		if (loadTask == null
				|| loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new LoadSalesTask(this, context);
			loadTask.execute(new String[] { "异步线程" });
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal);
		initViews();
		bindListeners();
		// Must be set before loadData, which hands context to the new LoadSalesTask.
		context = this;
		showAll = getIntent().getBooleanExtra("bool", true);
		loadData();
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(context, DealActivity.class);
		// List positions are shifted by one against dealList, so position 1 reads element 0.
		intent.putExtra("tid",
				((DealSearchBean) dealList.get(position - 1)).getTid());
		startActivity(intent);
	}
}
