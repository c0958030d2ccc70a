/*
 * Completes the category load on the UI thread. It hides the spinner and shows the list, then
 * either toasts that no data arrived when categories is null or binds a SchoolSelectAdapter over
 * categories. The message's contents are not read.
 */
package cn.evmerix.bsw.deal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.adapter.SchoolSelectAdapter;
import cn.evmerix.bsw.upload.ToastUtil2;

class PickerHandler extends Handler {
    final CategoryPickerActivity activity;

    PickerHandler(CategoryPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        if (activity.categories == null) {
            ToastUtil2.showToast(activity.context, "暂无数据");
        } else {
            activity.adapter = new SchoolSelectAdapter(activity.context, activity.categories);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
