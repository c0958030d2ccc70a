/*
 * Lists hot boards that GemHotBoardDataTask loads in the background; GemHotBoardHandler is bound
 * to this activity. Tapping a row opens GemInfoBoardActivity with that board's fid and name.
 */
package cn.evmerix.bsw.gem;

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
import cn.evmerix.bsw.adapter.HotBoardAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.GemHotBoardBean;

import java.util.List;

public class GemHotBoardActivity extends Activity implements
		OnItemClickListener {

	/**
	 * Read by row position in onItemClick with no offset, so it must match the adapter's row
	 * order.
	 */
	List boards;

	private GemHotBoardDataTask loadTask;

	Handler handler = new GemHotBoardHandler(this);

	HotBoardAdapter adapter;

	Context context;

	ProgressBar progressBar;
	ListView listView;

	private void bindViews() {
		listView = (ListView) findViewById(R.id.list);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(this);
	}

	/**
	 * Starts a task unless one is already RUNNING; a finished or pending task is replaced.
	 */
	private void startLoad() {
		if (loadTask == null
				|| loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new GemHotBoardDataTask(this, context);
			loadTask.execute("异步线程");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hot_board_listview);
		ActivityStack.getInstance().addActivity(this);
		// context must be assigned before startLoad, because the task is constructed with it.
		context = this;
		bindViews();
		bindListeners();
		startLoad();
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(context, GemInfoBoardActivity.class);
		intent.putExtra("fid", ((GemHotBoardBean)boards.get(position)).getFid());
		intent.putExtra("title", ((GemHotBoardBean)boards.get(position)).getName());
		startActivity(intent);
	}

}
