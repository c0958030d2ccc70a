/*
 * Fetches the deal browsing list into DealLookActivity.lookList off the UI thread. doInBackground
 * and onPostExecute delegate to loadInBackground and onLoaded. Success sends message 101 to the
 * activity's handler; failure hides the spinner and shows a failure toast.
 */
package cn.evmerix.bsw.deal;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

public class LookLoadTask extends AsyncTask<String, Void, Boolean> {

    private Context context;
    final DealLookActivity activity;

    public LookLoadTask(DealLookActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    protected Boolean loadInBackground(String... string) {
        try {
            // On IOException lookList keeps its previous value and the load fails. LookHandler
            // reports a null list as no data.
            activity.lookList = ServerApi.getDealLookList(context);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    protected void onLoaded(Boolean result) {
        super.onPostExecute(result);
        if (!result) {
            activity.progressBar.setVisibility(View.GONE);
            ToastUtil.showResourceToast(R.string.other_fail, context);
            return;
        }
        activity.handler.sendEmptyMessage(101);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        // The list stays hidden during loading and is shown again by the handler; on failure
        // nothing here restores it.
        activity.listView.setVisibility(View.GONE);
        super.onPreExecute();
    }

}
