/*
 * Shows forum boards in an expandable list, with groups and child boards taken from boardList.
 * BoardDataTask loads the data in the background and is given this activity and its context.
 * GemBoardHandler and GemBoardGroupClickListener also receive this activity, and they can reach
 * its package-visible fields. Tapping a child opens GemInfoBoardActivity with that board's fid and
 * subname.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ProgressBar;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.GemBarAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.bean.GemBarBean;
import cn.evmerix.bsw.bean.GemBarChildBean;

import java.util.ArrayList;
import java.util.List;

public class GemBoardActivity extends Activity implements OnChildClickListener {

	Context context;
	List<GemBarBean> boardList;
	
	ExpandableListView listView;
	
	Handler handler = new GemBoardHandler(this);
	
	private BoardDataTask loadTask;
	
	GemBarAdapter adapter;
	
	private ArrayList children;
	private List groups;
	
	ProgressBar progressBar;
	
	
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(context, GemInfoBoardActivity.class);
		// boardList is indexed by groupPosition and each group's list by childPosition, so the
		// adapter must present boardList in the same order.
		intent.putExtra("fid", ((GemBarChildBean)((GemBarBean)boardList.get(groupPosition)).getList().get(childPosition)).getFid());
		intent.putExtra("title", ((GemBarChildBean)((GemBarBean)boardList.get(groupPosition)).getList().get(childPosition)).getSubname());
		startActivity(intent);
		// Returning false reports the click as not consumed.
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
	        setContentView(R.layout.gembar_all_listview);
	        // context must be set before startLoad, because the task is constructed with it.
	        context = this;
	        
			groups = new ArrayList();
	        children = new ArrayList();
			
	        listView = (ExpandableListView) findViewById(R.id.gem_bar_exlistview);
	        progressBar = (ProgressBar) findViewById(R.id.progressbar);
	        listView.setOnChildClickListener(this);
	        
			ActivityStack.getInstance().addActivity(this);
	        startLoad();
	        listView.setOnGroupClickListener(new GemBoardGroupClickListener(this));
	}
	
	/**
	 * 开始载入
	 */
	private void startLoad() {
		// A new task is created only if none exists or the previous one is not RUNNING; a PENDING
		// or FINISHED task gets replaced.
		if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new BoardDataTask(this, context);
			loadTask.execute("异步线程");
		}
	}
}
