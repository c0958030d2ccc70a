/*
 * Handles "schoolaction" broadcasts for GemSchoolActivity. It stores the "bool" extra (default
 * false) on the activity and "aid" in GemSchoolActivity's static field, then adds a tab holding a
 * new GemSchoolContentActivity and switches to it.
 */
package cn.evmerix.bsw.school;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GemSchoolReceiver extends BroadcastReceiver {
    final GemSchoolActivity activity;

    GemSchoolReceiver(GemSchoolActivity gemSchoolActivity) {
        this.activity = gemSchoolActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.schoolBool = intent.getBooleanExtra("bool", false);
        GemSchoolActivity.aid = intent.getStringExtra("aid");
        Intent contentIntent = new Intent(context, GemSchoolContentActivity.class);
        activity.tabHost.addTab(activity.tabHost.newTabSpec("THREE").setIndicator("THREE").setContent(contentIntent));
        activity.tabHost.setCurrentTabByTag("THREE");
    }
}
