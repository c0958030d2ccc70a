/*
 * Pull-to-refresh listener that reloads the list by calling loadThreads on the activity reached
 * through the PublishResponseHandler that installed it.
 */
package cn.evmerix.bsw.gem;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class RefreshListener implements OnRefreshListener<ListView> {
	final PublishResponseHandler responseHandler;
	
	RefreshListener(PublishResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		responseHandler.activity.loadThreads();
	}
}
