/*
 * Each pull-to-refresh gesture on DealSearchInfoActivity reloads its data by calling loadPage.
 */
package cn.evmerix.bsw.deal;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final DealSearchInfoActivity activity;

	SearchRefreshListener(DealSearchInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		this.activity.loadPage();
	}
}
