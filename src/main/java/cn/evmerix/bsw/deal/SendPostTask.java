/*
 * Runs ServerApi.submitDeal in the background under a spinner dialog, then chooses the message for
 * submitHandler from the activity's submitSuccess flag rather than from the task's result.
 */
package cn.evmerix.bsw.deal;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.evmerix.bsw.net.ServerApi;

import java.io.IOException;

/**
 * Submits activity.itemBean off the UI thread and reports the outcome through submitHandler.
 */
public class SendPostTask extends AsyncTask<String, Void, Boolean> {

    private Context context;
    final DealSubActivity activity;

    public SendPostTask(DealSubActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    protected Boolean sendInBackground(String... string) {
        try {
            // The outcome is stored on the activity, not returned; if the call throws, submitSuccess
            // keeps its previous value.
            activity.submitSuccess = ServerApi.submitDeal(context, activity.itemBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Always returns true; success or failure travels only through activity.submitSuccess.
        return true;
    }

    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        // 102 reports a successful submission and 103 any other outcome.
        if (activity.submitSuccess) {
            activity.submitHandler.sendEmptyMessage(102);
        } else {
            activity.submitHandler.sendEmptyMessage(103);
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return sendInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is stored on the activity rather than locally. It is shown only if the
        // activity is not finishing, since showing a dialog on a finishing activity can throw.
        activity.progressDialog = new ProgressDialog(context);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setMessage("发送中，请稍候！");
        if (!activity.isFinishing()) {
            activity.progressDialog.show();
        }
        super.onPreExecute();
    }

}
