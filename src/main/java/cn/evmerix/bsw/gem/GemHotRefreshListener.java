/*
 * Pull-to-refresh on the hot list reloads it through GemHotActivity.loadPosts; the view that fired
 * is ignored.
 */
package cn.evmerix.bsw.gem;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GemHotRefreshListener implements PullToRefreshBase.OnRefreshListener{
	final GemHotActivity activity;
	
	GemHotRefreshListener(GemHotActivity activity){
		this.activity=activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		activity.loadPosts();
	}

	

}
