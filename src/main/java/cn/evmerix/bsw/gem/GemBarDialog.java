/*
 * Shows a cancelable dialog that lists forum boards in an expandable list and broadcasts the
 * user's choice. The constructor inflates the dialog, binds views and listeners, then starts a
 * PreloadTask. GemBarDialogHandler later swaps the progress bar for the list and attaches a
 * BarAdapter over bars. Clicking a child row, or a childless group through
 * GemBarGroupClickListener, sends an "action_select_board" broadcast with the board's fid and
 * name, then hides the dialog.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.BarAdapter;
import cn.evmerix.bsw.bean.GemBarBean;
import cn.evmerix.bsw.bean.GemBarChildBean;

import java.util.List;

public class GemBarDialog extends Activity implements View.OnClickListener,
		ExpandableListView.OnChildClickListener {

	ExpandableListView barList;
	BarAdapter barAdapter;
	List bars;
	Dialog dialog;

	/**
	 * Bound to this instance; when a message arrives it reads progressBar, barList, bars, context
	 * and dialog.
	 */
	Handler handler = new GemBarDialogHandler(GemBarDialog.this);
	Context context;

	PreloadTask barTask;
	ProgressBar progressBar;

	public GemBarDialog(Context context, Handler handler) {
		/* 填充对话框的布局 */
		this.context = context;
		// All views live inside this Dialog, so initViews and bindListeners must run after
		// setContentView.
		dialog = new Dialog(this.context, R.style.dialogstyle);
		dialog.setContentView(R.layout.gem_module);

		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		
		initViews();
		bindListeners();

		loadBars();
		barList.setOnGroupClickListener(new GemBarGroupClickListener(GemBarDialog.this));
	}

	private void loadBars() {
		// A new task starts when none exists or the previous one is in any state other than
		// RUNNING, so a second call during a load does nothing.
		if (barTask == null
				|| barTask.getStatus() != AsyncTask.Status.RUNNING) {
			barTask = new PreloadTask(this,context);
			barTask.execute("异步线程");
		}
	}

	public void initViews() {
		barList = (ExpandableListView) dialog.findViewById(R.id.gem_barlist);
		progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
	}

	public void bindListeners() {
		barList.setOnChildClickListener(this);
		dialog.findViewById(R.id.gem_module_cancel).setOnClickListener(this);
	}

	public void show() {
		if (!isFinishing()) {
			dialog.show();
		}
	}

	public void hide() {
		dialog.hide();
	}

	/* 响应列表中子项的点击事件 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent("action_select_board");
		intent.putExtra("intent_fid", ((GemBarChildBean) ((GemBarBean) bars.get(groupPosition)).getList()
				.get(childPosition)).getFid());
		intent.putExtra("intent_name", ((GemBarChildBean) ((GemBarBean) bars.get(groupPosition)).getList()
				.get(childPosition)).getSubname());
		context.sendBroadcast(intent);
		dialog.hide();
		return false;
	}

	/* 取消按钮的事件响应 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.gem_module_cancel:
			hide();
			break;

		default:
			break;
		}
	}

}
