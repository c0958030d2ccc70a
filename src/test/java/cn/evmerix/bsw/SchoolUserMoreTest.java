/*
 * Drives the school and news article screens, the user centre with its private, public and friend
 * messages, and the more menu through Robolectric, checking what each screen shows against answers
 * from StubServer. The helpers turn list rows into "|"-joined strings, click rows past the
 * pull-handle header, drag a list up, and follow a click to the screen it starts after emptying
 * the application's queue of started intents. One test grows StubServer's static article list by
 * reflection before any screen asks for it, so the lists it checks include the added rows.
 * Expected page sizes and row orders follow the server's paging: newest first, with message pages
 * turned oldest first for the screen.
 */
package cn.evmerix.bsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.deal.DealMainActivity;
import cn.evmerix.bsw.gem.GemUserActivity;
import cn.evmerix.bsw.more.GemGoldActivity;
import cn.evmerix.bsw.more.GemMoreActivity;
import cn.evmerix.bsw.school.GemSchoolActivity;
import cn.evmerix.bsw.school.GemSchoolContentActivity;
import cn.evmerix.bsw.school.GemSchoolInfoComActivtiy;
import cn.evmerix.bsw.search.DiplomaSearchActivity;
import cn.evmerix.bsw.stub.StubServer;
import cn.evmerix.bsw.user.UserInfoActivity;
import cn.evmerix.bsw.user.UserMyNewsActivity;
import cn.evmerix.bsw.user.UserMySendActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** School and news articles, the user centre with its messages, and the more menu. */
public class SchoolUserMoreTest extends AppTestBase {

	/**
	 * Shadow of the running application, used to clear and read the intents that clicks start.
	 */
	private static ShadowApplication apps() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/** Clicks view id and opens the screen that the click starts, as the given class. */
	private <T extends Activity> T follow(Activity a, int id, Class<T> c) {
		// Emptying the queue first keeps an intent left by an earlier step from being taken for
		// the one this click starts.
		apps().clearNextStartedActivities();
		click(a, id);
		return open(c, next(c));
	}

	/** Each row's texts, joined by "|" (the list's first row is the pull handle). */
	private static List<String> rows(ListView list) {
		List<String> r = new ArrayList<String>();
		// A ListView with headers hands back a wrapping adapter whose count and positions include
		// the headers, so counting from getHeaderViewsCount() skips them; getView with a null
		// convert view builds every row, even those off screen.
		ListAdapter adapter = list.getAdapter();
		// substring(1) drops the leading "|" that texts puts before every field: fields
		// "jadeshop", "2014-03-05 12:00" and "hi" give "|jadeshop|2014-03-05 12:00|hi", then
		// "jadeshop|2014-03-05 12:00|hi". A row with no TextView at all yields an empty string, on
		// which substring(1) throws.
		for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount(); i++)
			r.add(texts(adapter.getView(i, null, list)).substring(1));
		return r;
	}

	/**
	 * Walks the view tree depth first in child order, giving "|" plus the text of each TextView
	 * (EditText and Button count too, as subclasses) and nothing for other leaves such as images;
	 * an empty TextView still adds its "|", which is how a friend row reads "||jadeshop".
	 */
	private static String texts(View v) {
		if (v instanceof TextView)
			return "|" + ((TextView) v).getText();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	/** Scrolls list id to its end and drags it up, as a user pulls it for older rows. */
	private static void pullUp(Activity a, int id) {
		// Selecting the last position scrolls the list to its end, and idle lets layout settle, so
		// the list is already at its end when the down event arrives.
		list(a, id).setSelection(list(a, id).getCount() - 1);
		idle();
		// Down at y 600, up at y 10 gives dy -590; PullToRefreshBase takes that as a pull up when
		// 590 beats a tenth of its height (at least 20) and the list was at its end on the down
		// event.
		a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 600, 0));
		a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 50, 10, 0));
		idle();
	}

	/** Whether the rows ("name|time|text") run oldest first. */
	private static boolean inTimeOrder(List<String> rows) {
		// Compares the second field of neighbouring rows as strings, which orders "yyyy-MM-dd
		// HH:mm" times correctly; equal times pass, and every row needs at least two "|"-separated
		// fields or split(...)[1] throws.
		for (int i = 1; i < rows.size(); i++)
			if (rows.get(i - 1).split("\\|")[1].compareTo(rows.get(i).split("\\|")[1]) > 0)
				return false;
		return true;
	}

	private static void pickRow(ListView list, int row) {
		// performItemClick takes adapter positions, which count the header, so data row 0 is
		// position 1 in a list with one pull handle; the clicked view is null, so the listener has
		// only the position and id to go on.
		list.performItemClick(null, row + list.getHeaderViewsCount(), row);
		idle();
	}

	/**
	 * The home grid position picks the area: 0 opens the school articles and 1 the news list, as
	 * the first test's last lines check.
	 */
	private static Activity schoolFromHome(int position) throws Exception {
		MainActivity home = open(MainActivity.class, null);
		GridView grid = (GridView) home.findViewById(R.id.main_gridview);
		shadowOf(home).clearNextStartedActivities();
		grid.performItemClick(null, position, position);
		return open(GemSchoolActivity.class, next(home));
	}

	@Test
	public void schoolAndNewsListsPageAndFilterByCategory() throws Exception {
		// 50 more school articles in 鉴定方法, the newest: 53 in all, 51 there, 50 a page
		List<JSONObject> articles = ReflectionHelpers.getStaticField(StubServer.class, "articles");
		for (int i = 0; i < 50; i++)
			articles.add(new JSONObject().put("area", "school").put("aid", String.valueOf(100 + i)).put("catid", "2")
					.put("title", "第" + i + "篇").put("summary", ""));
		Activity school = schoolFromHome(0);
		Activity list = tab(school);
		// The first page holds the 50 newest, all added ones, so none of the three seed articles
		// shows yet.
		assertEquals(50, rows(list(list, R.id.pullListView)).size());
		pull(list, R.id.pullListView);
		// The next page brings rows 50 to 52: the three seed articles, newest first.
		assertEquals("[用放大镜看包裹体|十倍放大镜的用法, 常见宝石的硬度|摩氏硬度表, 什么是宝石|宝石的定义与三要素]",
				rows(list(list, R.id.pullListView)).subList(50, 53).toString());
		// A third page starts past all 53 and comes back empty, so the screen toasts and keeps its
		// rows.
		pull(list, R.id.pullListView);
		assertEquals("没有更多", toast());
		assertEquals(53, rows(list(list, R.id.pullListView)).size());

		click(school, R.id.forseal_rbn_second);
		Activity news = tab(school);
		assertEquals("[珠宝展下月开幕|国际珠宝展览会即将举行, 翡翠原石价格上涨|春季公盘成交活跃]",
				rows(list(news, R.id.pullListView)).toString());

		click(list, R.id.cat_select);
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView cats = (ListView) dialog.findViewById(R.id.cat_list);
		// The dialog puts 全部 before the school categories from newcategory.php, so position 2 is
		// 鉴定方法, the catid 2 the added articles were given.
		assertEquals("[全部, 宝石基础, 鉴定方法]", rows(cats).toString());
		cats.performItemClick(null, 2, 2);
		idle();
		// The chosen category's name shows in the empty-view text and the list reloads from page
		// one: 50 of its 51 articles, leaving its one seed article for the next pull.
		assertEquals("鉴定方法", text(list, R.id.empty));
		assertEquals(50, rows(list(list, R.id.pullListView)).size());
		assertEquals(2, rows(list(news, R.id.pullListView)).size()); // a school category leaves the news list alone
		pull(list, R.id.pullListView);
		assertEquals(51, rows(list(list, R.id.pullListView)).size());
		assertEquals("用放大镜看包裹体|十倍放大镜的用法", rows(list(list, R.id.pullListView)).get(50));
		click(list, R.id.cat_select);
		cats = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.cat_list);
		// Position 0, 全部, drops the filter and reloads the first page of all 53.
		cats.performItemClick(null, 0, 0);
		idle();
		assertEquals(50, rows(list(list, R.id.pullListView)).size());

		Activity newsHome = tab(schoolFromHome(1));
		assertEquals(2, rows(list(newsHome, R.id.pullListView)).size());
		assertTrue(rows(list(newsHome, R.id.pullListView)).get(0).startsWith("珠宝展下月开幕"));
	}

	@Test
	public void readsSchoolAndNewsArticles() throws Exception {
		Activity school = schoolFromHome(0);
		apps().clearNextStartedActivities();
		// The school list here holds the three seed articles, newest first, so row 2 is the
		// oldest, 什么是宝石.
		pickRow(list(tab(school), R.id.pullListView), 2);
		Activity com = open(GemSchoolInfoComActivtiy.class, apps().getNextStartedActivity());
		// The article itself is the first tab of the info screen.
		Activity article = tab(com);
		assertTrue(article instanceof GemSchoolContentActivity);
		assertEquals("什么是宝石", text(article, R.id.title));
		assertEquals("2014-01-10 09:00", text(article, R.id.gem_time));
		// newcontent.php adds one to the stored view count before answering, so this is the count
		// after this very read.
		assertEquals("查看:301", text(article, R.id.school_view_num));
		assertEquals("发布者:编辑部", text(article, R.id.gem_author));
		ViewGroup body = (ViewGroup) article.findViewById(R.id.gem_school_content_container);
		// The server joins the content paragraphs with a separator and sends one image URL per
		// stored image; the screen lays them out as text, image, text.
		assertEquals(3, body.getChildCount());
		assertEquals("宝石须美丽、耐久、稀少。", ((TextView) body.getChildAt(0)).getText().toString());
		assertTrue(body.getChildAt(1) instanceof ImageView);
		assertEquals("狭义的宝石指天然单晶矿物。", ((TextView) body.getChildAt(2)).getText().toString());

		click(school, R.id.forseal_rbn_second);
		apps().clearNextStartedActivities();
		ListView news = list(tab(school), R.id.pullListView);
		pickRow(news, 0);
		article = tab(open(GemSchoolInfoComActivtiy.class, apps().getNextStartedActivity()));
		assertEquals("珠宝展下月开幕", text(article, R.id.title));
		body = (ViewGroup) article.findViewById(R.id.gem_school_content_container);
		assertEquals(1, body.getChildCount());
		assertEquals("展会将于下月在北京举行。", ((TextView) body.getChildAt(0)).getText().toString());

		// Server out of reach: the article and a list each end their spinner with 加载失败
		serverDown();
		// The news rows were loaded before serverDown, so they can still be clicked; only the
		// article's own load fails.
		pickRow(news, 1);
		com = open(GemSchoolInfoComActivtiy.class, apps().getNextStartedActivity());
		failedLoad(tab(com).getWindow().getDecorView(), R.id.loading_progress);
		click(com, R.id.forseal_rbn_first);
		failedLoad(tab(com).getWindow().getDecorView(), R.id.loading_progress);
	}

	private Activity userCentre() throws Exception {
		// Logs in first so the user tab opens with a stored key.
		logIn(USER, USER_PASSWORD);
		return openTab("user");
	}

	@Test
	public void userCentreShowsUserAndLogsOut() throws Exception {
		Activity centre = userCentre();
		assertEquals("gemfan", text(centre, R.id.user_name));
		assertEquals("普通用户", text(centre, R.id.user_group_type));
		assertEquals("用户组:注册会员", text(centre, R.id.user_group));
		assertEquals("来自:广东 广州", text(centre, R.id.user_address));
		assertEquals(View.VISIBLE, centre.findViewById(R.id.content_layout).getVisibility());
		assertNotNull(((ImageView) centre.findViewById(R.id.user_avatar)).getDrawable());

		click(centre, R.id.user_logout_button);
		assertEquals("注销成功！", toast());
		assertEquals("登陆", text(centre, R.id.user_logout_button));
		// Logging out empties the stored key, so the user-info button then leads to the login
		// screen instead of UserInfoActivity.
		assertEquals("", PrefsStore.getKey());
		follow(centre, R.id.button_user_info, LoginActivity.class);
	}

	@Test
	public void userCentreAndMyInfoTellAFailedLoad() throws Exception {
		// Logging in before serverDown leaves a stored key, so both screens are logged in when
		// their loads fail.
		logIn(USER, USER_PASSWORD);
		serverDown();
		Activity centre = openTab("user");
		failedLoad(centre.getWindow().getDecorView(), R.id.progress_bar);
		Activity info = follow(centre, R.id.button_user_info, UserInfoActivity.class);
		failedLoad(info.getWindow().getDecorView(), R.id.progress_bar);
		apps().clearNextStartedActivities();
		click(centre, R.id.button_deal_user);
		// getBooleanExtra defaults to true here, so the assertion passes only if the extra was put
		// explicitly as false.
		assertFalse(apps().getNextStartedActivity().getBooleanExtra("iscer", true));
	}

	@Test
	public void myInfoShowsCreditsAndTimes() throws Exception {
		Activity info = follow(userCentre(), R.id.button_user_info, UserInfoActivity.class);
		assertEquals("gemfan", text(info, R.id.user_name));
		// The four fields are joined with spaces only to check them in one assertion.
		assertEquals("积分:120 威望:6 金钱:35 贡献:2", text(info, R.id.user_id) + " " + text(info, R.id.user_email) + " "
				+ text(info, R.id.user_phone) + " " + text(info, R.id.user_qq));
		assertEquals("2013-05-01 09:00", text(info, R.id.user_time));
		assertEquals("36小时", text(info, R.id.user_score));
		assertEquals(View.VISIBLE, info.findViewById(R.id.container).getVisibility());
	}

	@Test
	public void privateMessagesPickTargetSendAndReload() throws Exception {
		Activity pm = tab(follow(userCentre(), R.id.button_my_news, UserMyNewsActivity.class));
		ListView list = list(pm, R.id.message_list);
		// mePrivateMessage.php's first page of 10 holds all ten of this user's messages, turned
		// oldest first, so row 0 is the oldest.
		assertEquals(10, rows(list).size());
		assertEquals("jadeshop|2014-03-05 12:00|手镯还在，欢迎来店里看。", rows(list).get(0));
		EditText input = (EditText) pm.findViewById(R.id.input_message);
		input.setText("明天来看");
		click(pm, R.id.send_button);
		assertEquals("选择发送对象", toast());
		pickRow(list, 0);
		assertEquals("jadeshop", text(pm, R.id.chat_target));
		input.setText("");
		click(pm, R.id.send_button);
		assertEquals("发送内容不能为空", toast());
		input.setText("明天来看");
		click(pm, R.id.send_button);
		assertEquals("发送成功", toast());
		assertEquals("", input.getText().toString());

		// With 11 messages after the send, page one is the newest 10: the oldest drops off and
		// this send comes last, shown with the name 我.
		pull(pm, R.id.message_list);
		List<String> rows = rows(list(pm, R.id.message_list));
		assertEquals(10, rows.size());
		assertTrue(rows.get(9), rows.get(9).startsWith("我|") && rows.get(9).endsWith("|明天来看"));
		pickRow(list(pm, R.id.message_list), 9);
		assertEquals("我", text(pm, R.id.chat_target));
		input.setText("自言自语");
		click(pm, R.id.send_button);
		assertEquals("不能给自己发消息", toast());
		// Pulling up asks for the next page, the one message left, the oldest, which was row 0
		// before the send; it goes on top, giving 11 rows.
		pullUp(pm, R.id.message_list);
		rows = rows(list(pm, R.id.message_list));
		assertEquals(11, rows.size());
		assertTrue(rows.toString(), inTimeOrder(rows) && rows.get(0).endsWith("|手镯还在，欢迎来店里看。"));
		// the older page went on top: the target stays the message picked, not the row now in its place
		click(pm, R.id.send_button);
		assertEquals("不能给自己发消息", toast());
	}

	@Test
	public void publicMessagesList() throws Exception {
		Activity news = follow(userCentre(), R.id.button_my_news, UserMyNewsActivity.class);
		click(news, R.id.radio1);
		Activity pub = tab(news);
		assertEquals("系统消息|2014-03-02 00:00|每日宝石第1期", rows(list(pub, R.id.message_list)).get(0));
		// As with private messages, page one is the newest 10 notices oldest first, and the
		// pull-up brings the one older notice on top.
		pullUp(pub, R.id.message_list);
		List<String> rows = rows(list(pub, R.id.message_list));
		assertEquals(11, rows.size());
		assertTrue(rows.toString(), inTimeOrder(rows) && rows.get(0).endsWith("|欢迎加入宝石论坛！"));
		// The public tab hides the message input: these notices take no reply.
		assertEquals(View.GONE, pub.findViewById(R.id.input_layout).getVisibility());
	}

	@Test
	public void messageAFriend() throws Exception {
		Activity news = follow(userCentre(), R.id.button_my_news, UserMyNewsActivity.class);
		Activity send = follow(news, R.id.user_send_button, UserMySendActivity.class);
		ListView list = list(send, R.id.message_list);
		// Each friend row has two empty text fields before the name, hence the two "|" left after
		// the first is cut.
		assertEquals("[||jadeshop, ||pearlshop]", rows(list).toString());
		pickRow(list, 1);
		assertEquals("pearlshop", text(send, R.id.chat_target));
		EditText input = (EditText) send.findViewById(R.id.input_message);
		input.setText("珍珠还有吗");
		click(send, R.id.send_button);
		assertEquals("发送成功", toast());
		assertEquals("", input.getText().toString());

		// a pull-down that fails leaves the rows shown: sending and picking still work on them
		serverDown();
		// The failed pull leaves the adapter's rows, so the list taken earlier still serves the
		// send and the pick below.
		pull(send, R.id.message_list);
		input.setText("在吗");
		click(send, R.id.send_button);
		// The failed send shows the host-lookup error string.
		assertEquals(context.getString(R.string.can_not_resolve_host), toast());
		pickRow(list, 0);
		assertEquals("jadeshop", text(send, R.id.chat_target));
	}

	@Test
	public void myTradesAndMyPostsOpenForTheUser() throws Exception {
		Activity centre = userCentre();
		apps().clearNextStartedActivities();
		click(centre, R.id.button_deal_user);
		Intent trades = apps().getNextStartedActivity();
		assertEquals(DealMainActivity.class.getName(), trades.getComponent().getClassName());
		// The trades screen is started for this user's own uid, with lookinfo set.
		assertEquals(USER_UID, trades.getStringExtra("uid"));
		assertTrue(trades.getBooleanExtra("lookinfo", false));
		// Opening it checks that DealMainActivity starts from this intent.
		open(DealMainActivity.class, trades);
		follow(centre, R.id.button_gem_user, GemUserActivity.class);
	}

	@Test
	public void moreMenuAndGoldPrices() throws Exception {
		Activity more = openTab("more");
		assertTrue(more instanceof GemMoreActivity);
		follow(more, R.id.more_search, DiplomaSearchActivity.class);
		follow(more, R.id.more_setting, SettingActivity.class);
		GemGoldActivity gold = follow(more, R.id.more_gold, GemGoldActivity.class);
		WebView web = (WebView) gold.findViewById(R.id.webview_content);
		// The WebView gets its URL only after later main-looper work, so the loop idles until one
		// is loaded, at most 100 rounds, before the assertion.
		for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++)
			idle();
		assertEquals("http://portal.example/source/plugin/mobile/more/newGoldPrice.html", shadowOf(web).getLastLoadedUrl());

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		follow(more, R.id.more_gold, GemGoldActivity.class);
		assertEquals("请检查网络是否正常！", toast());
	}
}
