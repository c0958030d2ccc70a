/*
 * Shows the shop introduction text, which IntroLoadTask loads in the background with progressBar,
 * titleView and contentView bound by initViews. onCreate sets context before loadData because the
 * task is built with it, and IntroHandler holds this activity. Item clicks and bindListeners do
 * nothing.
 */
package cn.evmerix.bsw.deal;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;

import java.util.List;

public class DealIntroActivity extends Activity implements OnItemClickListener {
	private void loadData() {
		// Starts a new task only when none exists or the last one is no longer running, so a
		// second call during a load is ignored.
		if(loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new IntroLoadTask(this, context);
			// A fixed string is passed as the task's single parameter.
			loadTask.execute("\u5f02\u6b65\u7ebf\u7a0b");
		}
	}
	
	private void initViews() {
		progressBar = (ProgressBar)findViewById(R.id.deal_content_process);
		titleView = (TextView)findViewById(R.id.middle_text);
		contentView = (TextView)findViewById(R.id.deal_intro_content);
	}
	
	private void bindListeners() {
	}
	
	ProgressBar		progressBar;
	TextView titleView;
	TextView		contentView;
	Context context;
	List		items;
	Handler handler = new IntroHandler(this);
	private IntroLoadTask		loadTask;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.deal_intro);
		//存入堆栈
		context = this;
		ActivityStack.getInstance().addActivity(this);
		
		//初始化所有的View
		initViews();
		
		bindListeners();
		
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
