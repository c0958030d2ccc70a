/*
 * Forwards a pull-to-refresh gesture on the deal content list to the activity's loadData, reaching
 * the activity through the response handler that installed this listener.
 */
package cn.evmerix.bsw.deal;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ContentResponseHandler parent;

    PullRefreshListener(ContentResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新操作
        parent.activity.loadData();
    }
}
