/*
 * Shows a cancelable full-height dialog that lists categories and broadcasts the one the user
 * picks. The constructor builds the dialog, binds its list and spinner, wires the listeners and
 * starts a CategoryLoadTask. That task fills categories off the UI thread and then messages
 * handler, whose CategoryHandler swaps the spinner for the list. A tap sends an intent carrying
 * the item's catid, writes its typelist into the caller's TextView and hides the dialog.
 */
package cn.evmerix.bsw.school;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.SchoolSelectAdapter;
import cn.evmerix.bsw.bean.GemSchoolSelectBean;

import java.util.List;

/**
 * Built with new rather than started; its package-private fields are shared state that
 * CategoryLoadTask and CategoryHandler read and write directly.
 */
public class CategoryDialog extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    Dialog dialog;
    List categories;
    ListView listView;
    SchoolSelectAdapter adapter;
    ProgressBar progressBar;
    /**
     * A field initializer, so it exists before the constructor body starts the load, and the task
     * always finds a handler to message.
     */
    Handler handler = new CategoryHandler(this);
    CategoryLoadTask loadTask;

    private TextView selectedLabel;
    boolean newsMode;

    Context context;

    public CategoryDialog(Context context, TextView view, boolean newsMode) {
        this.newsMode = newsMode;
        this.context = context;
        this.selectedLabel = view;
        dialog = new Dialog(context,
                R.style.FullHeightDialog);
        dialog.setContentView(R.layout.gem_school_item_select);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        bindViews();
        setListeners();
        loadCategories();
    }

    private void loadCategories() {
        // Starts a task only when none is running; a finished task is replaced by a fresh one,
        // since an AsyncTask instance can run only once.
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new CategoryLoadTask(this, context);
            loadTask.execute(new String[]{"异步线程"});
        }
    }

    public void bindViews() {
        listView = (ListView) dialog.findViewById(R.id.cat_list);
        progressBar = (ProgressBar) dialog.findViewById(R.id.loading_progress);
    }

    public void setListeners() {
        listView.setOnItemClickListener(this);
        dialog.findViewById(R.id.bottomArea).setOnClickListener(this);
    }

    public void show() {
        if (!this.isFinishing()) {
            dialog.show();
        }
    }


    public void hide() {
        dialog.hide();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottomArea:
                hide();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Only the lists of the same area take the pick: newsMode is true for the news categories.
        intent.setAction(newsMode ? "com.news" : "com.school");
        // The adapter is built from categories, so position indexes that list directly.
        intent.putExtra("catid", ((GemSchoolSelectBean) categories.get(position)).getCatid());
        selectedLabel.setText(((GemSchoolSelectBean) categories.get(position)).getTypelist());
        context.sendBroadcast(intent);
        hide();
    }
}
