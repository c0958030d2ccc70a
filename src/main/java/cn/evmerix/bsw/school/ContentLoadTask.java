/*
 * Fetches the article for GemSchoolContentActivity in the background. It reads aid and schoolFlag
 * from static fields of GemSchoolInfoComActivtiy, so those must be set before the activity starts.
 * The result goes into activity.contentBeans, and on success activity.handler is messaged so that
 * ContentHandler renders it on the UI thread.
 */
package cn.evmerix.bsw.school;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

public class ContentLoadTask extends AsyncTask {
    private Context context;
    final GemSchoolContentActivity activity;

    public ContentLoadTask(GemSchoolContentActivity gemSchoolContentActivity, Context context) {
        this.activity = gemSchoolContentActivity;
        this.context = context;

    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.contentLayout.setVisibility(View.GONE);
        super.onPreExecute();
    }

    protected Boolean fetchInBackground(String... param) {
        try {
            Log.v("aid", GemSchoolInfoComActivtiy.aid);
            // Assigned from the background thread; ContentHandler reads it only after the message
            // below is sent.
            activity.contentBeans = ServerApi.fetchSchoolContent(context, GemSchoolInfoComActivtiy.aid, GemSchoolInfoComActivtiy.schoolFlag);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    protected void finishLoad(Boolean result) {
        super.onPostExecute(result);
        if (!result) {
            activity.progressBar.setVisibility(View.GONE);
            ToastUtil.showResourceToast(R.string.other_fail, context);
            return;
        }
        // If the fetch succeeds but returns null, no message is sent, so the spinner stays up and
        // the content stays hidden.
        if (activity.contentBeans != null) {
            activity.handler.sendEmptyMessage(101);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast holds because loadContent passes a String[] as the varargs array.
        return fetchInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishLoad((Boolean) result);
    }

}
