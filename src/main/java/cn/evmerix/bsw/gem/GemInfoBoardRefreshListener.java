/*
 * Pull-to-refresh on the board's thread list reloads it through
 * GemInfoBoardNewActivity.loadThreads, ignoring which view fired.
 */
package cn.evmerix.bsw.gem;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GemInfoBoardRefreshListener implements PullToRefreshBase.OnRefreshListener{
	final GemInfoBoardNewActivity activity;
	
	GemInfoBoardRefreshListener(GemInfoBoardNewActivity activity){
		this.activity=activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		activity.loadThreads();
	}

	

}
