/*
 * Shows a cancelable dialog listing categories fetched from the server and reports the chosen one
 * to the caller's Handler. The constructor builds the dialog from the passed context, binds its
 * views and listeners, then starts LoadCategoriesTask. That task fills categories and signals
 * uiHandler, a PickerHandler, to attach the adapter. A tap on a row sends a Message with that
 * row's id and name, then hides the dialog.
 */
package cn.evmerix.bsw.deal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.SchoolSelectAdapter;
import cn.evmerix.bsw.bean.GemSchoolSelectBean;

import java.util.List;

public class CategoryPickerActivity extends Activity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    LoadCategoriesTask categoryLoader;
    Context context;
    private Handler resultHandler;
    Dialog dialog;
    ProgressBar progressBar;
    List categories;
    SchoolSelectAdapter adapter;
    ListView listView;
    Handler uiHandler = new PickerHandler(this);

    /**
     * Views must be bound before listeners and loading, because both use listView, and the task's
     * onPreExecute touches progressBar and listView.
     */
    public CategoryPickerActivity(Context context, Handler handler) {
        this.context = context;
        resultHandler = handler;
        dialog = new Dialog(this.context, R.style.quick_option_dialog);
        dialog.setContentView(R.layout.activity_school_select);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        bindViews();
        bindListeners();
        loadCategories();
    }

    private void loadCategories() {
        // Skips starting a second task while one is running, so two loads never race to overwrite
        // categories.
        if (categoryLoader == null
                || categoryLoader.getStatus() != AsyncTask.Status.RUNNING) {
            categoryLoader = new LoadCategoriesTask(this, context);
            categoryLoader.execute("异步线程");
        }
    }

    public void bindViews() {
        listView = (ListView) dialog.findViewById(R.id.listView_non_group);
        progressBar = (ProgressBar) dialog
                .findViewById(R.id.refresh_progressbar);
    }

    public void bindListeners() {
        listView.setOnItemClickListener(this);
        dialog.findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void showDialog() {
        if (!isFinishing())
            dialog.show();
    }

    public void hideDialog() {
        dialog.hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                hideDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index,
                            long id) {
        // The receiver recognises a choice by arg1 100. The Bundle carries the category's catid
        // under "id" and its typelist under "name", and the row index is used directly as the
        // position in categories.
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("id", ((GemSchoolSelectBean) categories.get(index))
                .getCatid());
        bundle.putString("name", ((GemSchoolSelectBean) categories.get(index))
                .getTypelist());
        msg.setData(bundle);
        msg.arg1 = 100;
        resultHandler.sendMessage(msg);
        hideDialog();
    }
}
