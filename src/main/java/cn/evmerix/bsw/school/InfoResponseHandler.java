/*
 * Turns one digest-list response into the list of GemSchoolInfoActivity, either replacing it or
 * appending a page, as the loadMore flag captured at request time says. Failed requests and
 * unparsable replies hide the spinner and show a failure toast.
 */
package cn.evmerix.bsw.school;

import android.util.Log;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.SchoolAdapter;
import cn.evmerix.bsw.bean.GemSchoolInfoBean;
import cn.evmerix.bsw.upload.JsonResultParser;
import cn.evmerix.bsw.upload.ToastUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//一部分异步加载程序处理
class InfoResponseHandler extends JsonHttpResponseHandler {
    final GemSchoolInfoActivity activity;
    boolean loadMore = false;

    public InfoResponseHandler(GemSchoolInfoActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.progressBar.setVisibility(View.GONE);
        ToastUtil.showResourceToast(R.string.other_fail, activity.context);
        super.onFailure(error, content);
    }

    @Override
    public void onFinish() {
        // Runs after both success and failure, so the pull indicator always stops.
        activity.listView.onRefreshComplete();
        super.onFinish();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // Reading "result" here means a reply without it throws JSONException before the
            // status check and ends in the failure toast.
            Log.w("GemSchoolInfoActivity", "data： " + jsonObject.getString("result"));
            Log.w("GemSchoolInfoActivity", "status： " + jsonObject.getString("status"));
            // Any nonzero status changes nothing and leaves the spinner as it was.
            if (jsonObject.getInt("status") == 0) {
                activity.progressBar.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);

                if (loadMore) {
                    List<GemSchoolInfoBean> moreInfos = JsonResultParser.parseGemSchoolInfoList(jsonObject.toString(), activity.context);
                    // An empty page keeps pageNo, so the next pull asks for the same page again;
                    // the return also skips super.onSuccess.
                    if (moreInfos.size() == 0) {
                        ToastUtil.showToast("没有更多", activity.context);
                        return;
                    } else {
                        activity.adapter.appendSchools(moreInfos);
                        // Advanced only after rows were appended; for example, pageNo 1 becomes 2
                        // once page 2 arrives.
                        activity.pageNo = activity.pageNo + 1;
                    }
                } else {
                    // A replace builds a new adapter, so the next requestPage sees rows and
                    // switches to paging.
                    activity.infos = JsonResultParser.parseGemSchoolInfoList(jsonObject.toString(), activity.context);
                    activity.adapter = new SchoolAdapter(activity.context, activity.infos);
                    activity.listView.setAdapter(activity.adapter);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
            ToastUtil.showResourceToast(R.string.other_fail, activity.context);
        }
        super.onSuccess(jsonObject);
    }

}
