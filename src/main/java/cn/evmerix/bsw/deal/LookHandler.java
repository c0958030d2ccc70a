/*
 * Shows the deal browsing list once it has loaded. It hides the progress bar and reveals the list,
 * then either toasts that there is no data when lookList is null or binds a new DealLookAdapter
 * over lookList.
 */
package cn.evmerix.bsw.deal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.adapter.DealLookAdapter;
import cn.evmerix.bsw.upload.ToastUtil2;

class LookHandler extends Handler {
    final DealLookActivity activity;

    LookHandler(DealLookActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        if (activity.lookList == null) {
            ToastUtil2.showToast(activity.context, "暂无数据！");
        } else {
            activity.adapter = new DealLookAdapter(activity.context, activity.lookList);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
