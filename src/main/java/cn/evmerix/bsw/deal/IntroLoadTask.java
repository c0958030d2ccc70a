/*
 * Loads the shop introduction for the user id held in DealLookInfoActivity.uid off the UI thread.
 * The overridden AsyncTask hooks only delegate: doInBackground to loadInBackground and
 * onPostExecute to onLoaded. Success sends message 101 to the activity's handler, which shows the
 * data; failure hides the progress bar and shows a failure toast.
 */
package cn.evmerix.bsw.deal;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

public class IntroLoadTask extends AsyncTask<String, Void, Boolean> {

    private Context context;
    final DealIntroActivity activity;

    public IntroLoadTask(DealIntroActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    protected Boolean loadInBackground(String... string) {
        try {
            // On IOException items keeps its previous value and the load fails; IntroHandler shows
            // a toast when items is null.
            activity.items = ServerApi.getDealIntro(context, DealLookInfoActivity.uid);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Runs on the UI thread. On success the progress bar is left visible for the handler's side to
     * hide.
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
