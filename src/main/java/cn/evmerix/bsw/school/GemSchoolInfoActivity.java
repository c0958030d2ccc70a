/*
 * Shows one paged list of article digests, school or news as the "bool" extra says, fetched with
 * HttpHelper and filled in by InfoResponseHandler. Pull-to-refresh asks for the next page. A
 * category pick from CategoryDialog arrives through InfoReceiver and restarts from page one with
 * that catid. Tapping a row opens GemSchoolInfoComActivtiy for its aid. The state shared with
 * those helpers lives in the package-private fields infos, adapter, pageNo and catId.
 */
package cn.evmerix.bsw.school;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.adapter.SchoolAdapter;
import cn.evmerix.bsw.bean.GemSchoolInfoBean;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.net.HttpHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 宝石学院逻辑的实现，可以下拉刷新，添加读取所有得到的信息，点击某条资讯时，能够跳转到对应的内容详情界面
 */
public class GemSchoolInfoActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, SchoolCallback {
    PullToRefreshListView listView;
    SchoolAdapter adapter;
    ProgressBar progressBar;
    List infos;
    Context context;
    RelativeLayout categoryLayout;
    TextView categoryLabel;
    InfoReceiver infoReceiver;

    /**
     * "-1" means no category filter, so requestPage leaves out catid.
     */
    String catId = "-1";
    boolean active = true;
    private int pageSize = 50;

    /**
     * The last page loaded; InfoResponseHandler advances it only when a further page comes back
     * non-empty.
     */
    int pageNo = 1;

    private Boolean schoolMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gem_school_item);
        bindViews();
        ActivityStack.getInstance().addActivity(this);
        Intent intent = getIntent();
        // Set before requestPage, which picks the URL from it, and before registerReceivers, which
        // picks the broadcast action from it.
        schoolMode = intent.getBooleanExtra("bool", true);
        context = this;
        setListeners();
        requestPage();
        registerReceivers();
    }

    /**
     * 绑定一些控件
     */
    private void bindViews() {
        listView = (PullToRefreshListView) findViewById(R.id.pullListView);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        categoryLayout = (RelativeLayout) findViewById(R.id.cat_select);
        categoryLabel = (TextView) findViewById(R.id.empty);
    }


    private void setListeners() {
        listView.setOnItemClickListener(this);
        categoryLayout.setOnClickListener(this);
        listView.setOnRefreshListener(new RefreshListener(this));
    }


    final void requestPage() {
        RequestParams requestParams = new RequestParams();
        String url;
        requestParams.put("nums", String.valueOf(pageSize));
        boolean loadMore = false;
        try {
            // adapter is null before the first response and after InfoReceiver clears it; getCount
            // then throws, and the catch asks for page 1. For example, with pageNo 1 and 50 rows
            // shown, the request is for page 2 with loadMore true.
            if (adapter.getCount() > 0) {
                requestParams.put("page", String.valueOf(pageNo + 1));
                loadMore = true;
            } else {
                requestParams.put("page", String.valueOf(pageNo));
            }
        } catch (Exception e) {
            requestParams.put("page", "1");
        }
        if (schoolMode) {
            url = "http://www.app-server.example/source/plugin/mobile/school/newlistdigest.php?";
        } else {
            url = "http://www.app-server.example/source/plugin/mobile/news/newlistdigest.php?";
        }
        if (!catId.equals("-1")) {
            requestParams.put("catid", catId);
        }
        // loadMore is fixed in the handler per request, so each reply is treated as an append or a
        // replace according to the state when it was sent.
        HttpHelper.get(url, requestParams, new InfoResponseHandler(this, loadMore));
    }


    @Override
    public void onClick(View v) {
        // Passes the opposite flag because the dialog's mode is true for news while this screen's
        // is true for school; it also hands over categoryLabel so the picked name shows there.
        new CategoryDialog(context, categoryLabel, !schoolMode).show();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, GemSchoolInfoComActivtiy.class);
        // Row positions run one ahead of infos, so position 1 reads infos[0].
        intent.putExtra("aid", ((GemSchoolInfoBean) infos.get(position - 1)).getAid());
        intent.putExtra("school_bool", schoolMode);
        startActivity(intent);
    }

    // Registered once from onCreate: onStart runs again each time the screen comes back.
    private void registerReceivers() {
        infoReceiver = new InfoReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(schoolMode ? "com.school" : "com.news");
        registerReceiver(infoReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Overwrites the static holder each time, so it points at the most recently resumed list.
        SchoolHolder.setCallback(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(infoReceiver);
    }
}
