/*
 * Takes the deal JSON carried in list_data and parses it into DealActivity's dealContents, using
 * the activity's host context.
 */
package cn.evmerix.bsw.deal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

class ListUpdateReceiver extends BroadcastReceiver {

    final DealActivity activity;

    ListUpdateReceiver(DealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The action button is re-enabled before parsing, so it becomes clickable even when
            // parsing throws and the toast is shown instead.
            activity.actionButton.setClickable(true);
            String listData = intent.getStringExtra("list_data");
            activity.dealContents = JsonResultParser.parseDealContent(
                    listData, activity.hostContext, false);
        } catch (Exception e) {
            ToastUtil.showToast("暂时无法操作", activity.hostContext);
        }
    }

}
