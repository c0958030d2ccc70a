/*
 * Shows one article beside the two lists: tabs ONE and TWO hold the school and news
 * GemSchoolInfoActivity, and tab THREE holds a GemSchoolContentActivity, which is selected first.
 * The "aid" and "school_bool" extras are copied into static fields before the tabs are built,
 * because ContentLoadTask reads them there. A ComReceiver registered in onCreate and released in
 * onDestroy adds a new content tab on a "schoolaction" broadcast, and the radio buttons switch
 * between the lists.
 */
package cn.evmerix.bsw.school;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;

public class GemSchoolInfoComActivtiy extends TabActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private RadioButton firstRadio;
    private RadioButton secondRadio;
    private Button backButton;
    TabHost tabHost;
    boolean schoolBool;
    private Context context;
    private boolean loaded = false;
    ComReceiver receiver;

    /**
     * Static, so ContentLoadTask can read them without a reference to this activity; a later
     * instance or broadcast overwrites them for all readers.
     */
    public static String aid;
    public static boolean schoolFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gem_com_item);
        ActivityStack.getInstance().addActivity(this);
        context = this;
        Intent intent = getIntent();
        schoolBool = intent.getBooleanExtra("school_bool", true);
        // Must come before setupTabs, whose content tab triggers the load that reads these.
        schoolFlag = schoolBool;
        aid = intent.getStringExtra("aid");
        setupTabs();
        registerReceivers();
    }

    public void setupTabs() {
        Intent schoolIntent, newsIntent, contentIntent;
        tabHost = getTabHost();
        backButton = (Button) findViewById(R.id.btn_left_com);
        secondRadio = (RadioButton) findViewById(R.id.forseal_rbn_second);
        firstRadio = (RadioButton) findViewById(R.id.forseal_rbn_first);
        backButton.setOnClickListener(this);
        schoolIntent = new Intent(this, GemSchoolInfoActivity.class);
        schoolIntent.putExtra("bool", true);
        tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE").setContent(schoolIntent));
        newsIntent = new Intent(this, GemSchoolInfoActivity.class);
        newsIntent.putExtra("bool", false);
        tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO").setContent(newsIntent));
        contentIntent = new Intent(context, GemSchoolContentActivity.class);
        tabHost.addTab(tabHost.newTabSpec("THREE").setIndicator("THREE").setContent(contentIntent));
        radioGroup = (RadioGroup) findViewById(R.id.forseal_rg);
        // Selected before the radios are checked and before the listener is attached, so checking
        // a radio below leaves the content tab showing.
        tabHost.setCurrentTabByTag("THREE");
        if (schoolBool)
            firstRadio.setChecked(true);
        else
            secondRadio.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
    }

    // Registered once from onCreate: onStart runs again each time the screen comes back.
    private void registerReceivers() {
        receiver = new ComReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("schoolaction");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the radio ids switch tabs; after setup, picking a radio moves from the content tab
        // to ONE or TWO.
        switch (checkedId) {
            case R.id.forseal_rbn_first:
                tabHost.setCurrentTabByTag("ONE");
                break;

            case R.id.forseal_rbn_second:
                tabHost.setCurrentTabByTag("TWO");
                break;
            case R.id.btn_left_com:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only finishes this screen, returning to whatever started it.
            case R.id.btn_left_com:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home calls ActivityStack.finishAll and exits the process; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ActivityStack.getInstance().finishAll();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }



}
