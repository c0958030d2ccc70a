package cn.evmerix.bsw.deal;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.net.ServerApi;

import java.io.IOException;

/**
 * Fetches categories into activity.categories in the background, then signals PickerHandler.
 */
public class LoadCategoriesTask extends AsyncTask<String, Void, Boolean> {

    private Context context;
    final CategoryPickerActivity activity;

    public LoadCategoriesTask(CategoryPickerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    protected Boolean loadInBackground(String... string) {
        try {
            // On IOException categories keeps its old value, which PickerHandler treats as no data
            // when null.
            activity.categories = ServerApi.getCategoryList(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    protected void onLoaded(Boolean result) {
        super.onPostExecute(result);
        // Message 201 carries no payload; the handler reads activity.categories directly.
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
        // The list is hidden behind a spinner until PickerHandler reverses this.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
        super.onPreExecute();
    }

}
