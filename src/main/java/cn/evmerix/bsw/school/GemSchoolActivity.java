/*
 * Hosts the school and news article lists as two GemSchoolInfoActivity tabs behind a pair of radio
 * buttons. The "school_bool" extra, defaulting to true, decides which radio is checked and which
 * tab is added first, and so shown first. A GemSchoolReceiver registered in onCreate and released
 * in onDestroy adds a content tab when a "schoolaction" broadcast arrives. The back button returns
 * to MainActivity, and the home key calls ActivityStack.finishAll and exits the process.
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

import cn.evmerix.bsw.MainActivity;
import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;

/**
 * 宝石学院
 */
public class GemSchoolActivity extends TabActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private RadioButton firstRadio;
    private RadioButton secondRadio;
    private Button backButton;
    /**
     * Package-private so that GemSchoolReceiver can add and select tabs.
     */
    TabHost tabHost;
    boolean schoolBool;
    private Context context;
    private boolean loaded = false;
    GemSchoolReceiver receiver;

    /**
     * Static, so the last value written by any GemSchoolReceiver is shared across instances.
     */
    public static String aid;
    public static boolean schoolFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gem_school);
        ActivityStack.getInstance().addActivity(this);
        context = this;
        Intent intent = getIntent();
        // Read before setupTabs, which needs it to choose the starting tab.
        schoolBool = intent.getBooleanExtra("school_bool", true);
        setupTabs();
        registerReceivers();
    }


    public void setupTabs() {
        tabHost = getTabHost();
        backButton = (Button) findViewById(R.id.btn_left);
        secondRadio = (RadioButton) findViewById(R.id.forseal_rbn_second);
        firstRadio = (RadioButton) findViewById(R.id.forseal_rbn_first);
        backButton.setOnClickListener(this);
        // Checking a radio here does not switch tabs, because the change listener is attached only
        // at the end of setupTabs.
        if (schoolBool)
            firstRadio.setChecked(true);
        else
            secondRadio.setChecked(true);
        Intent intent, otherIntent;
        // Both branches give tag ONE the intent with "bool" true and tag TWO the one with false;
        // only the order differs. With schoolBool false, TWO is added first, and a TabHost shows
        // its first added tab, so the news list opens.
        if (firstRadio.isChecked()) {
            intent = new Intent(this, GemSchoolInfoActivity.class);
            intent.putExtra("bool", firstRadio.isChecked());
            tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE").setContent(intent));
            otherIntent = new Intent(this, GemSchoolInfoActivity.class);
            otherIntent.putExtra("bool", firstRadio.isChecked() == false);
            tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO").setContent(otherIntent));
        } else {
            intent = new Intent(this, GemSchoolInfoActivity.class);
            intent.putExtra("bool", firstRadio.isChecked());
            tabHost.addTab(tabHost.newTabSpec("TWO").setIndicator("TWO").setContent(intent));
            otherIntent = new Intent(this, GemSchoolInfoActivity.class);
            otherIntent.putExtra("bool", firstRadio.isChecked() == false);
            tabHost.addTab(tabHost.newTabSpec("ONE").setIndicator("ONE").setContent(otherIntent));
        }
        radioGroup = (RadioGroup) findViewById(R.id.forseal_rg);
        radioGroup.setOnCheckedChangeListener(this);
    }

    // Registered once from onCreate: onStart runs again each time the screen comes back.
    private void registerReceivers() {
        receiver = new GemSchoolReceiver(this);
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
        switch (checkedId) {
            case R.id.forseal_rbn_first:
                tabHost.setCurrentTabByTag("ONE");
                break;

            case R.id.forseal_rbn_second:
                tabHost.setCurrentTabByTag("TWO");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Back restarts MainActivity rather than only finishing this screen.
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exits the process right after ActivityStack.finishAll; other keys fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ActivityStack.getInstance().finishAll();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

}
