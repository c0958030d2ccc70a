/*
 * Fetches the category list into CategoryPickerActivity.categories off the UI thread. The
 * AsyncTask hooks delegate to loadInBackground and onLoaded. On success, message 201 goes to the
 * activity's uiHandler, which hides the spinner and binds the list; on failure the spinner is
 * hidden and a failure toast is shown.
 */
package cn.evmerix.bsw.deal;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

public class LoadCategoriesTask extends AsyncTask<String, Void, Boolean> {

    private Context context;
    final CategoryPickerActivity activity;

    public LoadCategoriesTask(CategoryPickerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    protected Boolean loadInBackground(String... string) {
        try {
            // On IOException categories keeps its old value and the load fails. PickerHandler
            // treats a null list as no data.
            activity.categories = ServerApi.getCategoryList(context);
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
        activity.uiHandler.sendEmptyMessage(201);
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
        // The list is hidden while loading. Only the handler's success path makes it visible
        // again, so after a failure it stays hidden.
        activity.listView.setVisibility(View.GONE);
        super.onPreExecute();
    }

}
