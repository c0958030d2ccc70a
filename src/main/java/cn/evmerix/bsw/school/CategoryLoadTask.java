/*
 * Loads the dialog's categories in the background for the mode in owner.newsMode. onPreExecute
 * hides the list behind the spinner, doInBackground stores the result straight into
 * owner.categories, and onPostExecute either shows a failure toast or messages owner.handler to
 * render.
 */
package cn.evmerix.bsw.school;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.upload.ToastUtil;

import java.io.IOException;

public class CategoryLoadTask extends AsyncTask {
    private Context context;
    final CategoryDialog owner;

    public CategoryLoadTask(CategoryDialog dialog, Context context) {
        this.owner = dialog;
        this.context = context;
    }

    protected Boolean fetchCategories(String... params) {
        try {
            // Written from the background thread; the handler reads it only after onPostExecute
            // sends the message.
            owner.categories = ServerApi.fetchCategoryList(context, owner.newsMode);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        owner.progressBar.setVisibility(View.VISIBLE);
        owner.listView.setVisibility(View.GONE);
        super.onPreExecute();
    }

    protected void finishLoad(Boolean result) {
        super.onPostExecute(result);
        // On failure only the spinner is hidden; the list stays gone.
        if (!result) {
            owner.progressBar.setVisibility(View.GONE);
            ToastUtil.showResourceToast(R.string.other_fail, context);
            return;
        }
        owner.handler.sendEmptyMessage(201);
    }


    @Override
    protected Object doInBackground(Object... params) {
        // The cast holds because execute was given a String[] itself as its varargs array.
        return fetchCategories((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishLoad((Boolean) result);
    }

}
