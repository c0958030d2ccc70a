/*
 * Pull-to-refresh on the thread view calls loadThread on the activity held by the response handler
 * that installed this listener.
 */
package cn.evmerix.bsw.gem;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GemInfoAllRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final GemInfoAllResponseHandler responseHandler;

	GemInfoAllRefreshListener(GemInfoAllResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		responseHandler.activity.loadThread();
	}

}
