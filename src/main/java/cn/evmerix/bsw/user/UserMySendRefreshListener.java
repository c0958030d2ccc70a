/*
 * Links pull-to-refresh on the friend list to reloads. Pulling down clears the activity's friends
 * field before calling loadFriends. Pulling up calls loadFriends with the current list left in
 * place.
 */
package cn.evmerix.bsw.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserMySendRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final UserMySendListHandler handler;

    UserMySendRefreshListener(UserMySendListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        handler.activity.friends = null;
        handler.activity.loadFriends();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        handler.activity.loadFriends();
    }
}
