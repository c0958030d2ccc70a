/*
 * Shows one article. onCreate binds the header, body and spinner views and starts a
 * ContentLoadTask, which fetches in the background and messages handler so that ContentHandler
 * fills the views. The package-private fields are the state those two classes read and write.
 */
package cn.evmerix.bsw.school;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;

import java.util.List;

/**
 * 文章具体内容页面
 */
public class GemSchoolContentActivity extends Activity {
    Context context;

    //title labels
    TextView titleView, timeView, viewNumView, authorView;
    ProgressBar progressBar;
    LinearLayout contentLayout, contentContainer;
    List contentBeans;
    private LinearLayout extraLayout;
    private TextView extraView;

    private ContentLoadTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gem_school_item_content);
        ActivityStack.getInstance().addActivity(this);
        context = this;
        bindViews();
        // Must follow bindViews, because onPreExecute touches progressBar and contentLayout at
        // once on this thread.
        loadContent();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title);
        timeView = (TextView) findViewById(R.id.gem_time);
        viewNumView = (TextView) findViewById(R.id.school_view_num);
        authorView = (TextView) findViewById(R.id.gem_author);
        extraView = (TextView) findViewById(R.id.textView1);
        extraLayout = (LinearLayout) findViewById(R.id.edit_extra_layout);
        contentContainer = (LinearLayout) findViewById(R.id.gem_school_content_container);
        contentLayout = (LinearLayout) findViewById(R.id.content_bodys);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
    }

    /**
     * A field initializer, so it exists from construction on, before onCreate starts the task that
     * messages it, even though it sits after bindViews in the source.
     */
    Handler handler = new ContentHandler(this);

    private void loadContent() {
        // A new task starts only if none is running, since an AsyncTask instance runs once.
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new ContentLoadTask(this, context);
            loadTask.execute(new String[]{"异步线程"});
        }
    }
}
