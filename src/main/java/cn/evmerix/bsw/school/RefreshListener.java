/*
 * Hooks the pull gesture to requestPage, which loads the next page when rows are already shown, or
 * page 1 when none are.
 */
package cn.evmerix.bsw.school;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener {
    final GemSchoolInfoActivity activity;

    RefreshListener(GemSchoolInfoActivity gemSchoolInfoActivity) {
        this.activity = gemSchoolInfoActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.requestPage();
    }
}
