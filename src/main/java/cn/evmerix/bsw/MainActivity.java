/*
 * Home screen: a grid of seven icons plus register, user and settings buttons. Each grid position
 * starts a different screen, and several positions open CommonActivity with an "id" extra that
 * chooses its tab. onCreate stores the display size and densityDpi in static BitmapSizes fields,
 * which GemSayActivity later reads. Back must be pressed twice within two seconds to finish all
 * tracked activities and exit. onPause and onResume report to MobclickAgent.
 */
package cn.evmerix.bsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.adapter.IconAdapter;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.school.GemSchoolActivity;
import cn.evmerix.bsw.search.DiplomaSearchActivity;
import cn.evmerix.bsw.view.BitmapSizes;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends Activity implements OnClickListener,
		OnItemClickListener {

	/**
	 * 主界面
	 */

	private IconAdapter gridAdapter;

	private GridView gridView;

	private Button registerButton;

	private Button userButton;

	private Button settingButton;

	private Context context;

	/**
	 * The array order is the grid order, so index 0 here is position 0 in onItemClick, and so on
	 * up to index 6.
	 */
	private int[] iconIds = { R.drawable.main_school_icon,
			R.drawable.main_news_icon, R.drawable.main_gemsays_icon,
			R.drawable.main_forum_icon, R.drawable.main_bargain_icon,
			R.drawable.main_search_icon, R.drawable.main_more_icon };
	
	private long exitInterval = 2000;
	/**
	 * Starts at 0, so on the first back press the interval equals the current epoch milliseconds.
	 * That is far above 2000, so the first press always shows the toast.
	 */
	private long lastBackTime = 0;

	private void findViews() {
		gridView = (GridView) this.findViewById(R.id.main_gridview);
		registerButton = (Button) this.findViewById(R.id.register_bn);
		userButton = (Button) this.findViewById(R.id.user_bn);
		settingButton = (Button) this.findViewById(R.id.setting_bn);
	}

	private void bindListeners() {
		gridView.setOnItemClickListener(this);
		registerButton.setOnClickListener(this);
		userButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_bn:
			startActivity(new Intent(MainActivity.this, RegisterActivity.class));
			break;
		case R.id.user_bn:
			// 验证登录
			PrefsStore.init(context);
			// PrefsStore.init must precede getKey. When the key equals the empty string,
			// LoginActivity opens; otherwise CommonActivity opens on its "user" tab.
			if (PrefsStore.getKey().equals("")) {
				startActivity(new Intent(context, LoginActivity.class));
			} else {
				Intent intent = new Intent(context, CommonActivity.class);
				intent.putExtra("id", "user");
				startActivity(intent);
			}
			break;
		case R.id.setting_bn:
			startActivity(new Intent(context, SettingActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		ActivityStack.getInstance().addActivity(this);
		UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		findViews();
		bindListeners();
		gridAdapter = new IconAdapter(iconIds, context);
		gridView.setAdapter(gridAdapter);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// These static fields are shared with other screens. cropSize receives densityDpi, and
		// GemSayActivity.applyDefaultZoom uses it to choose a zoom level.
		BitmapSizes.bitmapHeight = displayMetrics.heightPixels;
		BitmapSizes.bitmapWidth = displayMetrics.widthPixels;
		BitmapSizes.cropSize = displayMetrics.densityDpi;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 and 1 both open GemSchoolActivity, with "school_bool" set to true and false.
		// Position 5 opens DiplomaSearchActivity. Positions 2, 3, 4 and 6 open CommonActivity with
		// the ids say, gem, deal_main and more.
		switch (position) {
		case 0:
			Intent intent5 = new Intent(this, GemSchoolActivity.class);
			intent5.putExtra("school_bool", true);
			startActivity(intent5);
			break;
		case 1:
			Intent intent6 = new Intent(this, GemSchoolActivity.class);
			intent6.putExtra("school_bool", false);
			startActivity(intent6);
			break;
		case 5:
			startActivity(new Intent(this, DiplomaSearchActivity.class));
			break;
		case 2:
			Intent intent2 = new Intent(context, CommonActivity.class);
			intent2.putExtra("id", "say");
			startActivity(intent2);
			break;
		case 3:
			Intent intent3 = new Intent(this, CommonActivity.class);
			intent3.putExtra("id", "gem");
			startActivity(intent3);
			break;
		case 4:
			Intent intent4 = new Intent(this, CommonActivity.class);
			intent4.putExtra("id", "deal_main");
			startActivity(intent4);
			break;
		case 6:
			Intent intent7 = new Intent(this, CommonActivity.class);
			intent7.putExtra("id", "more");
			startActivity(intent7);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Every onPause is paired with the onResume report below, so the analytics agent can track
		// this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		} else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& KeyEvent.KEYCODE_BACK == keyCode) {
			// a second back press within the interval exits the app
			final long now = System.currentTimeMillis();
			// Example: with lastBackTime 0, a press at 10000 ms gives 10000, which is at least
			// 2000, so the toast shows and 10000 is recorded. A press at 11500 gives 1500 and
			// exits. A press at 13000 instead gives 3000, shows the toast again and starts a new
			// window.
			final long interval = now - lastBackTime;
			if (interval >= exitInterval) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackTime = now;
			} else {
				ActivityStack.getInstance().finishAll();
				System.exit(0);
			}
			// Both branches return true, so the default back action never runs for this activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
