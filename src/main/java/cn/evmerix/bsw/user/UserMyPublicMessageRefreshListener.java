/*
 * Maps pull-to-refresh gestures on the public message list to reloads. Pulling down first clears
 * the activity's messages field and then calls loadMessages. Pulling up calls loadMessages and
 * keeps the list that is already loaded.
 */
package cn.evmerix.bsw.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserMyPublicMessageRefreshListener implements
        PullToRefreshBase.OnRefreshListener2 {
    final UserMyPublicMessageListHandler handler;

    UserMyPublicMessageRefreshListener(UserMyPublicMessageListHandler handler) {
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
