/*
 * Drives the launcher, home screen and section bar under Robolectric and checks where each tap or
 * key leads. Each test starts an activity, triggers a click or key event, then takes the intent
 * that activity started, opens it, and checks its class, extras or hosted tab. The exit test
 * installs a security manager so that the app's process exit becomes a catchable exception, and
 * clears it in a finally block so later tests run without it.
 */
package cn.evmerix.bsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.RadioButton;

import cn.evmerix.bsw.deal.DealSearchInfoActivity;
import cn.evmerix.bsw.gem.GemActivity;
import cn.evmerix.bsw.more.GemMoreActivity;
import cn.evmerix.bsw.school.GemSchoolActivity;
import cn.evmerix.bsw.search.DiplomaSearchActivity;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Start, the home screen's grid and buttons, exit, and the section bar. */
public class HomeTest extends AppTestBase {

	@Test
	public void launcherShowsSplashThenHome() throws Exception {
		// Starting from the package's launcher intent shows which activity the manifest marks as
		// the entry point, without naming it here.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity start = open(launch);
		assertEquals(StartActivity.class, start.getClass());
		// The splash hands over between 1.9 s and 2.1 s: after 1900 ms of idling nothing has been
		// started yet, and after 200 ms more (2100 ms in all) the splash is finishing and a home
		// intent is waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(next(start));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(start.isFinishing());
		Activity home = open(next(start));
		assertEquals(MainActivity.class, home.getClass());
		// The home grid holds seven entries, positions 0 to 6, which the next test walks one by
		// one.
		assertEquals(7, ((GridView) home.findViewById(R.id.main_gridview)).getAdapter().getCount());
		assertEquals("注册", text(home, R.id.register_bn));
		assertEquals("用户", text(home, R.id.user_bn));
		assertEquals("设置", text(home, R.id.setting_bn));
	}

	@Test
	public void gridAndButtonsOpenTheirScreens() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.main_gridview);
		// school and news articles, then the sections hosted in the section bar
		for (int p = 0; p < 2; p++) {
			// No item view is passed; position and id are given the same value, which is all the
			// grid's click listener receives here.
			grid.performItemClick(null, p, p);
			Intent i = next(home);
			assertEquals(GemSchoolActivity.class, open(i).getClass());
			// Positions 0 and 1 both open the school screen; the extra is true only for position
			// 0, so the screen tells school articles from news.
			assertEquals(p == 0, i.getBooleanExtra("school_bool", false));
		}
		Class<?>[] hosted = { GemSayActivity.class, GemActivity.class, DealSearchInfoActivity.class };
		// Positions 2 to 4 open the section-bar host, and hosted[p - 2] is the tab expected for
		// each, e.g. p = 3 gives GemActivity.
		for (int p = 2; p < 5; p++) {
			grid.performItemClick(null, p, p);
			CommonActivity common = (CommonActivity) open(next(home));
			assertEquals(hosted[p - 2], tab(common).getClass());
		}
		grid.performItemClick(null, 5, 5);
		assertEquals(DiplomaSearchActivity.class, open(next(home)).getClass());
		grid.performItemClick(null, 6, 6);
		CommonActivity more = (CommonActivity) open(next(home));
		assertEquals(GemMoreActivity.class, tab(more).getClass());
		// The more entry also checks the bar's fourth button, so the bar matches the tab it shows.
		assertTrue(((RadioButton) more.findViewById(R.id.main_radio_button3)).isChecked());

		home.findViewById(R.id.register_bn).performClick();
		assertEquals(RegisterActivity.class, open(next(home)).getClass());
		home.findViewById(R.id.user_bn).performClick();
		assertEquals(LoginActivity.class, open(next(home)).getClass());
		home.findViewById(R.id.setting_bn).performClick();
		assertEquals(SettingActivity.class, open(next(home)).getClass());
	}

	@Test
	public void secondBackWithinTwoSecondsClosesEverything() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.setting_bn).performClick();
		Activity setting = open(next(home));
		// One key-down event object is dispatched twice; the second dispatch must come within two
		// seconds of the first to count as a confirmed exit.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", toast());
		// The first back only shows the toast and leaves the home screen running.
		assertFalse(home.isFinishing());
		// the app ends the process: catch that here instead
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		String exit = null;
		try {
			home.dispatchKeyEvent(back);
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			// Cleared even if the dispatch throws something else, so no later test runs under this
			// manager.
			System.setSecurityManager(null);
		}
		assertEquals("exit 0", exit);
		assertTrue(home.isFinishing());
		// The settings screen opened earlier is finishing too, showing the exit closes every open
		// screen, not just home.
		assertTrue(setting.isFinishing());
	}

	@Test
	public void sectionBarSwitchesAndAsksForLogin() throws Exception {
		CommonActivity common = (CommonActivity) open(new Intent(context, CommonActivity.class).putExtra("id", "gem"));
		assertEquals(GemActivity.class, tab(common).getClass());
		click(common, R.id.main_radio_button1);
		assertEquals(DealSearchInfoActivity.class, tab(common).getClass());
		click(common, R.id.main_radio_button3);
		assertEquals(GemMoreActivity.class, tab(common).getClass());
		click(common, R.id.main_radio_button0);
		assertEquals(GemActivity.class, tab(common).getClass());
		// Button 2 needs a login: with none it starts the login screen and leaves the current tab
		// unchanged.
		common.findViewById(R.id.main_radio_button2).performClick();
		assertEquals(LoginActivity.class, open(next(common)).getClass());
		assertEquals(GemActivity.class, tab(common).getClass());
		// Button 5 returns to home and finishes the section host.
		common.findViewById(R.id.main_radio_button5).performClick();
		assertEquals(MainActivity.class, open(next(common)).getClass());
		assertTrue(common.isFinishing());

		// turning the device recreates the bar from its saved state: the market tab stays shown
		ActivityController<CommonActivity> turned = Robolectric.buildActivity(CommonActivity.class,
				new Intent(context, CommonActivity.class).putExtra("id", "gem")).setup();
		click(turned.get(), R.id.main_radio_button1);
		// After button 1 the current tab tag is DEV, and it survives recreate because the host
		// restores it from saved state.
		assertEquals("DEV", turned.recreate().get().getTabHost().getCurrentTabTag());
	}
}
