/*
 * Listens for a broadcast asking the deal screen to act on a thread. Only action id 1 does
 * anything: it opens a reply dialog for the forum, thread and author named in the intent's extras.
 */
package cn.evmerix.bsw.deal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {
    final DealActivity activity;

    ActionReceiver(DealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tid = intent.getStringExtra("r_tid");
        String fid = intent.getStringExtra("r_fid");
        String author = intent.getStringExtra("r_author");
        // A missing switch_id defaults to 0, which matches no case, so the broadcast is ignored.
        int actionId = intent.getIntExtra("switch_id", 0);
        switch (actionId) {
            case 1:
                new DealReplyDialog(activity, fid, tid, author, null, 0)
                        .displayDialog();
                break;
        }
    }
}
