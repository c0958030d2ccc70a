/*
 * Loads the shop profile for DealLookInfoActivity.uid off the UI thread, with AsyncTask's hooks
 * delegating to loadInBackground and onLoaded. On success it sends message 101 to the activity's
 * handler to display the data; on failure it hides the progress bar and shows a failure toast.
 */
package cn.evmerix.bsw.deal;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

public class LookInfoLoadTask extends AsyncTask<String, Void, Boolean> {

    private Context context;
    final DealLookInfoActivity activity;
    public LookInfoLoadTask(DealLookInfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    protected Boolean loadInBackground(String... string) {
        try {
            // On IOException items keeps its old value and the load fails; LookInfoHandler treats
            // null as no data.
            activity.items = ServerApi.getLookInfo(context, DealLookInfoActivity.uid);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Called on the UI thread with the background result. The progress bar shown in onPreExecute
     * is hidden here only on failure.
     */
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
        super.onPreExecute();
    }

}
