/*
 * Turns pull-to-refresh gestures on the private message list into reloads. Pulling down clears the
 * activity's messages field and then calls loadMessages. Pulling up calls loadMessages with the
 * current list kept.
 */
package cn.evmerix.bsw.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserMyPrivateRefreshListener implements
        PullToRefreshBase.OnRefreshListener2 {
    final UserMyPrivateListHandler handler;

    UserMyPrivateRefreshListener(UserMyPrivateListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        handler.activity.messages = null;
        handler.activity.loadMessages();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        handler.activity.loadMessages();
    }
}
