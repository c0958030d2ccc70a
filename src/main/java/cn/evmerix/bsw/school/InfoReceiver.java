/*
 * Applies a category picked in CategoryDialog: it stores the catid, drops the adapter and resets
 * pageNo to 1. requestPage then asks for page 1 without loadMore, and the reply replaces the list.
 */
package cn.evmerix.bsw.school;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class InfoReceiver extends BroadcastReceiver {
    final GemSchoolInfoActivity activity;

    InfoReceiver(GemSchoolInfoActivity gemSchoolInfoActivity) {
        this.activity = gemSchoolInfoActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.catId = intent.getStringExtra("catid");
        activity.adapter = null;
        activity.pageNo = 1;
        activity.requestPage();
    }
}
