/*
 * Settings screen with about, update-check, back and logout actions. onCreate registers the
 * activity with ActivityStack, finds the views and routes all four clicks to one onClick, then
 * puts the installed versionName into the update label. The logout button is made visible only
 * when PrefsStore holds a non-empty key. Logout clears PrefsStore, shows a toast and closes the
 * screen. The update row asks the Umeng agent to check and sends its answer to UpdateListener.
 */
package cn.evmerix.bsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.upload.ToastUtil2;

import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends Activity implements View.OnClickListener {
	private RelativeLayout aboutLayout;
	private RelativeLayout updateLayout;
	private Button logoutButton;
	private Context appContext;
	private String versionName;
	private TextView updateText;
	/**
	 * Set to this in onCreate; UpdateListener reads it to show its dialog and toasts.
	 */
	Context context;
	private Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ActivityStack.getInstance().addActivity(this);
		
		appContext = this;
		context = this;

		initViews();
		bindListeners();
		// If the app's own package info cannot be found, the label keeps its layout text.
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			updateText.setText("检查更新(v" + versionName + ")");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		aboutLayout = (RelativeLayout) findViewById(R.id.ll_about);
		updateLayout = (RelativeLayout) findViewById(R.id.ll_update);
		this.updateText = ((TextView) findViewById(R.id.updateText));
		logoutButton = (Button) findViewById(R.id.logout_button);
		this.backButton = ((Button) findViewById(R.id.btn_gem_back));
		
		
		// PrefsStore is initialised before getKey is read; logout likewise calls init before
		// clear.
		PrefsStore.init(appContext);
		// A non-empty key counts as logged in, so only then is logout offered.
		if (!PrefsStore.getKey().equals("")) {
			logoutButton.setVisibility(View.VISIBLE);
		}
	}

	private void bindListeners() {
		aboutLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_about:
			startActivity(new Intent(this, GemAboutActivity.class));
			break;
		case R.id.ll_update:
			// With autopopup off, results reach only UpdateListener, which opens Umeng's update
			// dialog itself when an update exists.
			UmengUpdateAgent.update(this);
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
			break;
		case R.id.btn_gem_back:
			// Back opens MainActivity explicitly and finishes this screen, rather than just
			// returning to the previous one.
			startActivity(new Intent(this, MainActivity.class));
			this.finish();
			break;
		case R.id.logout_button:
			PrefsStore.init(this);
			PrefsStore.clear();
			ToastUtil2.showToast(this, "注销成功！");
			this.finish();
			break;
		}

	}
}
