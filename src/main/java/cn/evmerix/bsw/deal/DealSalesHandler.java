/*
 * Shows the sales list when loading ends. On any message it hides the progress bar, shows the list
 * and, when dealList is non-null, binds a new DealSearchAdapter to it; a null list gives a 暂无数据
 * toast.
 */
package cn.evmerix.bsw.deal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.adapter.DealSearchAdapter;
import cn.evmerix.bsw.upload.ToastUtil2;

class DealSalesHandler extends Handler {
	final DealSalesActivity activity;

	DealSalesHandler(DealSalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.progressBar.setVisibility(View.GONE);
		this.activity.listView.setVisibility(View.VISIBLE);
		if (this.activity.dealList == null) {
			ToastUtil2.showToast(this.activity.context, "暂无数据！");
		} else {
			this.activity.dealAdapter = new DealSearchAdapter(
					this.activity.context, this.activity.dealList);
			this.activity.listView.setAdapter(this.activity.dealAdapter);
		}
	}
}
