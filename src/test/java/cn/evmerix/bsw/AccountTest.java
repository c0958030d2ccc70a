/*
 * Drives the account screens from the home screen through Robolectric: registration with its field
 * checks and the success dialog, login with wrong and right passwords and the saved credentials,
 * and the settings screen before and after logging in. Each step clicks real buttons, lets queued
 * work run through idle, and then checks the toast, the next screen or PrefsStore.
 */
package cn.evmerix.bsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.user.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log in and the settings screen, against the stand-in server. */
public class AccountTest extends AppTestBase {

	private MainActivity home() {
		// Builds a fresh home screen on each call, so each tap starts from a new activity.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks a button of the home screen and opens the screen it starts. */
	private static Activity tap(Activity from, int button) throws Exception {
		from.findViewById(button).performClick();
		return open(next(from));
	}

	/** Types the values into the fields in order, clicks submit and returns whether toast showed. */
	private static boolean submit(Activity a, int button, String toast, int[] fields, String... values) {
		// fields and values pair up by index, so values needs at least as many entries as fields.
		for (int i = 0; i < fields.length; i++)
			((EditText) a.findViewById(fields[i])).setText(values[i]);
		// The toast record is cleared first so that only toasts from this click count.
		ShadowToast.reset();
		a.findViewById(button).performClick();
		idle();
		// A null toast checks nothing and always passes; it is used for clicks judged by what
		// follows.
		return toast == null || ShadowToast.showedToast(toast);
	}

	private static final int[] REGISTER = { R.id.username_input, R.id.password_input, R.id.confirm_password_input,
			R.id.phone_tv };
	private static final int[] LOGIN = { R.id.username_input, R.id.password_input };

	@Test
	public void registerChecksFieldsAndTheNewAccountLogsIn() throws Exception {
		Activity reg = tap(home(), R.id.register_bn);
		assertEquals(RegisterActivity.class, reg.getClass());
		// The phone field is empty here, yet the expected message is the account-and-password one.
		assertTrue(submit(reg, R.id.register_bn, "请输入账号与密码！", REGISTER, "jadefan", "pw2024", "pw2024", ""));
		assertTrue(submit(reg, R.id.register_bn, "请输入相同密码！", REGISTER, "jadefan", "pw2024", "pw2025", "13900000009"));
		// USER already exists, so the same otherwise valid fields are refused.
		assertTrue(submit(reg, R.id.register_bn, "注册失败！", REGISTER, USER, "pw2024", "pw2024", "13900000009"));
		assertTrue(submit(reg, R.id.register_bn, null, REGISTER, "jadefan", "pw2024", "pw2024", "13900000009"));
		assertEquals("注册成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// RegisterSuccessRunnable closes the screen from its own thread after 1 s
		for (long end = System.currentTimeMillis() + 10000; !reg.isFinishing() && System.currentTimeMillis() < end;)
			Thread.sleep(20);
		// The 10 s limit leaves room well beyond the 1 s wait, so this fails only if the screen
		// never closes.
		assertTrue(reg.isFinishing());

		Activity login = tap(home(), R.id.user_bn);
		assertTrue(submit(login, R.id.login_bn, "登陆成功！", LOGIN, "jadefan", "pw2024"));
		assertTrue(login.isFinishing());

		Activity info = tap(tab(tap(home(), R.id.user_bn)), R.id.button_user_info);
		// A new account shows its name, the group 注册会员, and zero points and contributions.
		assertEquals("jadefan 注册会员 积分:0 贡献:0", text(info, R.id.user_name) + " " + text(info, R.id.user_group) + " "
				+ text(info, R.id.user_id) + " " + text(info, R.id.user_qq));
		// Only the yyyy-MM-dd HH:mm shape is checked, because the value depends on when the
		// account was made.
		assertTrue(text(info, R.id.user_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
	}

	@Test
	public void logInChecksPasswordAndOpensUserCentre() throws Exception {
		MainActivity home = home();
		Activity login = tap(home, R.id.user_bn);
		assertEquals(LoginActivity.class, login.getClass());
		assertTrue(submit(login, R.id.login_bn, "请输入账号与密码！", LOGIN, USER, ""));
		// The empty password yields exactly one toast.
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(submit(login, R.id.login_bn, "登陆失败！", LOGIN, USER, "wrong"));
		assertFalse(ShadowToast.showedToast("登陆成功！"));
		// A failed login leaves the stored key empty.
		assertEquals("", PrefsStore.getKey());
		assertTrue(submit(login, R.id.login_bn, "登陆成功！", LOGIN, USER, USER_PASSWORD));
		assertTrue(login.isFinishing());
		assertFalse(PrefsStore.getKey().equals(""));
		assertEquals(USER_UID, PrefsStore.getUid());

		CommonActivity common = (CommonActivity) tap(home, R.id.user_bn);
		// Once logged in, the user button opens the tabbed screen on its FOUR tab instead of the
		// login screen.
		assertEquals("FOUR", common.getTabHost().getCurrentTabTag());
		assertEquals(UserCenterActivity.class, tab(common).getClass());
	}

	@Test
	public void settingsAboutUpdateAndLogOut() throws Exception {
		Activity setting = tap(home(), R.id.setting_bn);
		assertEquals(View.GONE, setting.findViewById(R.id.logout_button).getVisibility());
		Activity about = tap(setting, R.id.ll_about);
		assertEquals(GemAboutActivity.class, about.getClass());
		about.findViewById(R.id.back_title_bn).performClick();
		assertTrue(about.isFinishing());
		// Passing new int[0] clicks without typing anything.
		assertTrue(submit(setting, R.id.ll_update, "没有更新", new int[0]));

		logIn(USER, USER_PASSWORD);
		setting = tap(home(), R.id.setting_bn);
		assertEquals(View.VISIBLE, setting.findViewById(R.id.logout_button).getVisibility());
		assertTrue(submit(setting, R.id.logout_button, "注销成功！", new int[0]));
		assertTrue(setting.isFinishing());
		assertEquals("", PrefsStore.getKey());
		// After logging out, the user button leads back to the login screen.
		assertEquals(LoginActivity.class, tap(home(), R.id.user_bn).getClass());
	}
}
