/*
 * Takes the deal JSON rebroadcast in the list_data extra and parses it into DealSubActivity's
 * pendingItems. Any exception while reading or parsing shows a toast and leaves pendingItems as it
 * was.
 */
package cn.evmerix.bsw.deal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

class ListDataReceiver extends BroadcastReceiver {

    final DealSubActivity activity;

    ListDataReceiver(DealSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String listData = intent.getStringExtra("list_data");
            activity.pendingItems = JsonResultParser.parseDealContent(listData, activity.selfContext, false);

        } catch (Exception e) {
            ToastUtil.showToast("暂时无法操作", activity.selfContext);
        }
    }

}
