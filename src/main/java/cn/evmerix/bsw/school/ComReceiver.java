/*
 * Handles a broadcast on GemSchoolInfoComActivtiy's "schoolaction" filter by storing the "bool"
 * extra and the "aid" extra, the latter in the static field ContentLoadTask reads. It then adds a
 * tab holding a new GemSchoolContentActivity and switches to it.
 */
package cn.evmerix.bsw.school;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ComReceiver extends BroadcastReceiver {

    final GemSchoolInfoComActivtiy activity;

    ComReceiver(GemSchoolInfoComActivtiy gemSchoolInfoComActivtiy) {
        this.activity = gemSchoolInfoComActivtiy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.schoolBool = intent.getBooleanExtra("bool", false);
        GemSchoolInfoComActivtiy.aid = intent.getStringExtra("aid");
        Intent contentIntent = new Intent(context, GemSchoolContentActivity.class);
        activity.tabHost.addTab(activity.tabHost.newTabSpec("THREE").setIndicator("THREE").setContent(contentIntent));
        activity.tabHost.setCurrentTabByTag("THREE");
    }

}
