/*
 * Drives the forum screens against the seeded server through AppTestBase: each test opens a
 * screen, reaches the content of its shown tab with tab(), and reads lists by asking the adapter
 * for fresh row views. rows() flattens those views to strings: each row begins with "|" and each
 * visible TextView's text is followed by a space, so assertions can match whole rows. Clicks are
 * followed by idle() so network tasks and their callbacks finish first, and next(...) then checks
 * the intent extras of the screen that was started. Some tests first add replies or threads
 * through ServerApi so that paging and floor numbers can be checked.
 */
package cn.evmerix.bsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.evmerix.bsw.gem.GemActivity;
import cn.evmerix.bsw.gem.GemInfoActivity;
import cn.evmerix.bsw.gem.GemInfoBoardActivity;
import cn.evmerix.bsw.gem.GemPublishActivity;
import cn.evmerix.bsw.gem.GemUserActivity;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.user.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The forum: hot threads and boards, board lists, reading, replying, publishing, user pages. */
public class ForumTest extends AppTestBase {

	/**
	 * Opens the thread whose id is tid.
	 */
	private Intent thread(String tid) {
		return new Intent(context, GemInfoActivity.class).putExtra("tid", tid);
	}

	/** All the text a view shows, its children's included. */
	private static String text(View v) {
		// An invisible view adds nothing and hides its children; for example, a visible row
		// holding the texts "a" and "b" yields "a b ".
		if (v.getVisibility() != View.VISIBLE)
			return "";
		String s = v instanceof TextView ? ((TextView) v).getText() + " " : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			s += text(((ViewGroup) v).getChildAt(i));
		return s;
	}

	/** The text of every row a list shows, headers included. */
	private static String rows(ListView list) {
		// Builds each row with a null convertView, so the result does not depend on which rows are
		// on screen; a null adapter yields "". A list with header views returns a wrapping
		// adapter, so the pull header "下拉刷新" is row 0.
		ListAdapter adapter = list.getAdapter();
		String s = "";
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			s += "|" + text(adapter.getView(i, null, list));
		return s;
	}

	private static void click(ListView list, int position) {
		// Uses the position as the id too, passing a freshly built row view, then waits for
		// whatever the click started.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	private static Dialog replyPanel() {
		Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog must be showing and must hold the reply box; otherwise the assertion
		// fails.
		assertTrue(d.isShowing() && d.findViewById(R.id.send_reply_edit) != null);
		return d;
	}

	private static void send(Dialog panel, String message) {
		((EditText) panel.findViewById(R.id.send_reply_edit)).setText(message);
		panel.findViewById(R.id.submmit_send_reply).performClick();
		idle();
		// A successful send must show this toast and must close the panel.
		assertEquals("发送成功！", toast());
		assertFalse(panel.isShowing());
	}

	@Test
	public void hotThreadsShowAndPageUntilNoMore() throws Exception {
		Activity hot = tab(open(GemActivity.class, null));
		ListView list = list(hot, R.id.list);
		String shown = rows(list);
		// Row 0 is the pull header and row 1 is the hottest thread.
		assertTrue(shown, shown.startsWith("|下拉刷新 |晒一只冰种手镯 作者：jadeshop 140 |") && shown.contains("|钻石4C入门 作者：gemfan 30 "));
		// One header plus the five seeded threads.
		assertEquals(1 + 5, list.getAdapter().getCount());
		pull(hot, R.id.list);
		assertEquals("没有更多", toast());
		// Pulling finds no further page, so the count stays at 1 + 5.
		assertEquals(1 + 5, list.getAdapter().getCount());
		// Position 1 is the first thread after the header; its tid is "2".
		click(list, 1);
		assertEquals("2", next(GemInfoActivity.class).getStringExtra("tid"));
	}

	@Test
	public void hotBoardsShowPostCountsAndOpenTheBoard() throws Exception {
		Activity gem = open(GemActivity.class, null);
		// Switches the tab host to the hot-boards tab, whose screen tab(gem) then starts.
		click(gem, R.id.gem_menu_2);
		ListView list = (ListView) tab(gem).findViewById(R.id.list);
		assertTrue(rows(list), rows(list).startsWith("|翡翠玉石 2 |"));
		click(list, 0);
		Intent board = next(GemInfoBoardActivity.class);
		assertEquals("11", board.getStringExtra("fid"));
		assertEquals("翡翠玉石", board.getStringExtra("title"));
	}

	@Test
	public void allBoardsOpenThreadListsWithTwoTabs() throws Exception {
		Activity gem = open(GemActivity.class, null);
		click(gem, R.id.gem_menu_3);
		ExpandableListView groups = (ExpandableListView) tab(gem).findViewById(R.id.gem_bar_exlistview);
		// Only the three groups show while they are collapsed.
		assertEquals("|宝石交流 |综合讨论 |站务公告 ", rows(groups));
		// Expanding group 0 inserts its three boards after it, so position 2 is 彩色宝石 (fid 12),
		// position 4 is 综合讨论 and position 5 is 站务公告.
		click(groups, 0);
		assertEquals("|宝石交流 |翡翠玉石 2 |彩色宝石 1 |钻石 1 |综合讨论 |站务公告 ", rows(groups));
		click(groups, 2);
		Intent board = next(GemInfoBoardActivity.class);
		assertEquals("12", board.getStringExtra("fid"));
		// The group row's own button opens the group as a board instead of expanding it.
		groups.getAdapter().getView(4, null, groups).findViewById(R.id.imagebutton_gem_board).performClick();
		assertEquals("综合讨论", next(GemInfoBoardActivity.class).getStringExtra("title"));
		click(groups, 5);
		assertEquals("3", next(GemInfoBoardActivity.class).getStringExtra("fid"));

		// Reuses the intent started above, with its extras overwritten to point at board 11.
		board.putExtra("fid", "11").putExtra("title", "翡翠玉石");
		Activity page = open(GemInfoBoardActivity.class, board);
		assertEquals("翡翠玉石", text(page, R.id.title));
		String newest = rows(list(tab(page), R.id.gem_refresh_listview));
		assertTrue(newest, newest.contains("|新手请教翡翠种水怎么看 作者:gemfan ") && newest.contains("浏览:140"));
		// Switches the board page to its second tab, which lists digest threads only.
		click(page, R.id.send_publish);
		Activity second = tab(page);
		String digest = rows(list(second, R.id.gem_refresh_listview));
		assertTrue(digest, digest.contains("|晒一只冰种手镯 ") && !digest.contains("新手请教"));
		pull(second, R.id.gem_refresh_listview);
		assertEquals("没有更多", toast());
	}

	@Test
	public void boardListsShowAFailedLoad() throws Exception {
		logIn(USER, USER_PASSWORD);
		// Logs in first, because logging in needs the server; every request after this fails until
		// the next test.
		serverDown();
		Activity gem = open(GemActivity.class, null);
		click(gem, R.id.gem_menu_2);
		failedLoad(tab(gem).getWindow().getDecorView(), R.id.progressbar);
		click(gem, R.id.gem_menu_3);
		failedLoad(tab(gem).getWindow().getDecorView(), R.id.progressbar);
		Intent board = new Intent(context, GemInfoBoardActivity.class).putExtra("fid", "11").putExtra("title", "翡翠玉石");
		failedLoad(tab(open(GemInfoBoardActivity.class, board)).getWindow().getDecorView(), R.id.progressBar);
		gem.findViewById(R.id.my_post_button).performClick();
		click(open(GemPublishActivity.class, next(GemPublishActivity.class)), R.id.gem_publish_board);
		// The board picker dialog of the publish screen shows the same failed load.
		failedLoad(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.progressBar);
	}

	@Test
	public void threadShowsOpeningPostFloorsAuthorTabAndMoreReplies() throws Exception {
		logIn(SHOP, SHOP_PASSWORD);
		// Together with the seeded reply, this adds 1 + 10 replies to thread 2, giving 12 floors.
		ServerApi.sendReply(context, "11", "2", "谢谢支持", "jadeshop");
		logIn(USER, USER_PASSWORD);
		for (int i = 1; i <= 10; i++)
			ServerApi.sendReply(context, "11", "2", "顶" + i, "jadeshop");
		Activity info = open(GemInfoActivity.class, thread("2"));
		Activity all = tab(info);
		assertEquals("晒一只冰种手镯", text(all, R.id.title));
		// One above the 140 views the seed shows for this thread.
		assertEquals("浏览:141", text(all, R.id.gem_post_replies));
		ListView list = list(all, R.id.gem_refresh_listview);
		// Position 1 is the opening post, right after the header.
		View head = list.getAdapter().getView(1, null, list);
		assertTrue(text(head), text(head).startsWith("jadeshop 发布日期:") && text(head).contains("新到的冰种手镯，大家看看。"));
		ViewGroup options = (ViewGroup) head.findViewById(R.id.gem_footer_options);
		assertTrue(options.getChildAt(options.getChildCount() - 1) instanceof ImageView);
		String shown = rows(list);
		assertTrue(shown, shown.contains("|pearlshop 发布日期:") && shown.contains("好漂亮！ 沙发")
				&& shown.contains("谢谢支持 楼主回复") && shown.contains("顶1 第3楼"));
		// Header + opening post + the first page of 10 floors.
		assertEquals(2 + 10, list.getAdapter().getCount());
		pull(all, R.id.gem_refresh_listview);
		// The pull loads the two remaining floors, so the last one is 顶10 on floor 12.
		assertEquals(2 + 12, list.getAdapter().getCount());
		assertTrue(rows(list).contains("顶10 第12楼"));

		// The author tab lists only the thread starter's posts: the opening post plus jadeshop's
		// one reply.
		click(info, R.id.gem_info_radiobutton_2);
		ListView mine = list(tab(info), R.id.gem_refresh_listview);
		assertEquals(2 + 1, mine.getAdapter().getCount());
		assertTrue(rows(mine).contains("jadeshop 发布日期:") && rows(mine).contains("谢谢支持"));
	}

	@Test
	public void replyLogsInFirstChecksInputAndQuotesAFloor() throws Exception {
		// Built by hand, without logging in, so that pause, stop, restart and resume can stand for
		// leaving to the login screen and coming back.
		ActivityController<GemInfoActivity> c = Robolectric.buildActivity(GemInfoActivity.class, thread("1")).setup();
		idle();
		ListView list = list(tab(c.get()), R.id.gem_refresh_listview);
		// Replying while logged out starts LoginActivity instead of showing the panel.
		list.getAdapter().getView(1, null, list).findViewById(R.id.reply).performClick();
		Intent login = next(LoginActivity.class);
		c.pause().stop();
		Activity la = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((EditText) la.findViewById(R.id.username_input)).setText(USER);
		((EditText) la.findViewById(R.id.password_input)).setText(USER_PASSWORD);
		la.findViewById(R.id.login_bn).performClick();
		c.restart().resume();
		idle();
		assertTrue(la.isFinishing());
		int panels = 0;
		for (Dialog d : ShadowDialog.getShownDialogs())
			panels += d.isShowing() && d.findViewById(R.id.send_reply_edit) != null ? 1 : 0;
		// Coming back after login must show exactly one reply panel, not two.
		assertEquals(1, panels);
		Dialog panel = replyPanel();
		panel.findViewById(R.id.submmit_send_reply).performClick();
		// An empty message gives this toast and leaves the panel open for the send below.
		assertEquals("请输入信息！", toast());
		send(panel, "我也在学");

		list = list(tab(open(GemInfoActivity.class, thread("1"))), R.id.gem_refresh_listview);
		assertTrue(rows(list), rows(list).contains("我也在学"));
		// The floor button of the first reply (position 2) opens a panel that quotes that floor,
		// so the saved reply carries the quote block.
		list.getAdapter().getView(2, null, list).findViewById(R.id.floor).performClick();
		send(replyPanel(), "明白了");
		String shown = rows(list(tab(open(GemInfoActivity.class, thread("1"))), R.id.gem_refresh_listview));
		assertTrue(shown, shown.contains("引用---------\njadeshop发表于") && shown.contains("种看质地细腻程度")
				&& shown.contains("明白了"));
	}

	@Test
	public void replyImageUploadsAndItsIdLandsInTheText() throws Exception {
		logIn(USER, USER_PASSWORD);
		Activity info = open(GemInfoActivity.class, thread("3"));
		tab(info);
		info.findViewById(R.id.gem_info_bottom_button).performClick();
		Dialog panel = replyPanel();
		panel.findViewById(R.id.get_gallery2).performClick();
		// The picked file is uploaded, and the server's attachment id 100 is put in the box as an
		// attachimg tag.
		pick(info);
		assertEquals("[attachimg]100[/attachimg]", ((EditText) panel.findViewById(R.id.send_reply_edit)).getText().toString());
		send(panel, "看图" + ((EditText) panel.findViewById(R.id.send_reply_edit)).getText());
		ListView list = list(tab(open(GemInfoActivity.class, thread("3"))), R.id.gem_refresh_listview);
		ViewGroup content = (ViewGroup) list.getAdapter().getView(2, null, list).findViewById(R.id.content);
		// The reply with the tag renders the attachment as an image after its text.
		assertTrue(content.getChildAt(1) instanceof ImageView);
	}

	@Test
	public void publishThreadThroughTheBoardDialog() throws Exception {
		logIn(USER, USER_PASSWORD);
		open(GemActivity.class, null).findViewById(R.id.my_post_button).performClick();
		Activity pub = open(GemPublishActivity.class, next(GemPublishActivity.class));
		pub.findViewById(R.id.gem_publish_submit).performClick();
		// Submitting with nothing filled in is refused with this toast.
		assertEquals("请填写信息", toast());
		pub.findViewById(R.id.gem_publish_picture).performClick();
		// A picture cannot be added before a board is chosen.
		assertEquals("请选择子版块！", toast());
		pub.findViewById(R.id.gem_publish_board).performClick();
		// Cancel closes the board dialog without choosing a board.
		ShadowDialog.getLatestDialog().findViewById(R.id.gem_module_cancel).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		click(pub, R.id.gem_publish_board);
		Dialog boards = ShadowDialog.getLatestDialog();
		ExpandableListView groups = (ExpandableListView) boards.findViewById(R.id.gem_barlist);
		click(groups, 0);
		// Expands group 0, then picks its second board, 彩色宝石 (fid 12); the choice closes the
		// dialog and is shown on the button.
		click(groups, 2);
		assertFalse(boards.isShowing());
		assertEquals("彩色宝石", text(pub, R.id.gem_publish_board));
		pub.findViewById(R.id.gem_publish_picture).performClick();
		pick(pub);
		((EditText) pub.findViewById(R.id.gem_publish_title)).setText("祖母绿求鉴定");
		EditText content = (EditText) pub.findViewById(R.id.gem_publish_content);
		assertEquals("[attachimg]100[/attachimg]", content.getText().toString());
		content.setText("颜色很正" + content.getText());
		click(pub, R.id.gem_publish_submit);
		assertEquals("发送成功！", toast());
		assertTrue(pub.isFinishing());

		Intent board = new Intent(context, GemInfoBoardActivity.class).putExtra("fid", "12").putExtra("title", "彩色宝石");
		String shown = rows(list(tab(open(GemInfoBoardActivity.class, board)), R.id.gem_refresh_listview));
		// The new thread comes first in board 12's list, right after the header.
		assertTrue(shown, shown.startsWith("|下拉刷新 |祖母绿求鉴定 作者:gemfan "));

		// a group's own button picks the group as the board
		open(GemActivity.class, null).findViewById(R.id.my_post_button).performClick();
		pub = open(GemPublishActivity.class, next(GemPublishActivity.class));
		click(pub, R.id.gem_publish_board);
		groups = (ExpandableListView) ShadowDialog.getLatestDialog().findViewById(R.id.gem_barlist);
		// The group row's avatar view picks the group itself (fid 1) as the board.
		groups.getAdapter().getView(0, null, groups).findViewById(R.id.post_item_head_avatar).performClick();
		idle();
		assertEquals("宝石交流", text(pub, R.id.gem_publish_board));
		((EditText) pub.findViewById(R.id.gem_publish_title)).setText("宝石入门书推荐");
		((EditText) pub.findViewById(R.id.gem_publish_content)).setText("求推荐");
		click(pub, R.id.gem_publish_submit);
		assertEquals("发送成功！", toast());
		board.putExtra("fid", "1").putExtra("title", "宝石交流");
		shown = rows(list(tab(open(GemInfoBoardActivity.class, board)), R.id.gem_refresh_listview));
		assertTrue(shown, shown.startsWith("|下拉刷新 |宝石入门书推荐 作者:gemfan "));
	}

	@Test
	public void picksWithoutAFileAndASendCancelledOnItsWay() throws Exception {
		logIn(USER, USER_PASSWORD);
		Activity info = open(GemInfoActivity.class, thread("3"));
		Activity all = tab(info);
		info.findViewById(R.id.gem_info_bottom_button).performClick();
		replyPanel().findViewById(R.id.get_gallery2).performClick();
		// A gallery answer with no cursor is rejected with this toast.
		pickWithoutPath(info, null);
		assertEquals("请选择正确图片！", toast());
		// the cancel button before the send comes back
		Dialog panel = replyPanel();
		((EditText) panel.findViewById(R.id.send_reply_edit)).setText("还在吗");
		panel.findViewById(R.id.submmit_send_reply).performClick();
		panel.findViewById(R.id.cancel_send_reply).performClick();
		idle();
		// Cancelling right after the submit hides the panel, but the request already on its way
		// still finishes and its success toast appears.
		assertEquals("发送成功！", toast());
		ListView list = list(all, R.id.gem_refresh_listview);
		list.getAdapter().getView(1, null, list).findViewById(R.id.reply).performClick();
		replyPanel().findViewById(R.id.get_gallery2).performClick();
		// Here the gallery request comes from the tab's screen, so that screen receives the
		// answer.
		pickWithoutPath(all, null);
		assertEquals("请选择正确图片！", toast());

		open(GemActivity.class, null).findViewById(R.id.my_post_button).performClick();
		Activity pub = open(GemPublishActivity.class, next(GemPublishActivity.class));
		click(pub, R.id.gem_publish_board);
		ExpandableListView groups = (ExpandableListView) ShadowDialog.getLatestDialog().findViewById(R.id.gem_barlist);
		click(groups, 0);
		click(groups, 2);
		pub.findViewById(R.id.gem_publish_picture).performClick();
		pickWithoutPath(pub, null);
		assertEquals("请选择正确图片！", toast());
	}

	@Test
	public void userPageFromAThreadAvatarAndFromTheUserCentre() throws Exception {
		logIn(USER, USER_PASSWORD);
		for (int i = 1; i <= 8; i++) // with the 4 seeded, 12 threads: 10 a page
			assertTrue(ServerApi.publishPost(context, "第" + i + "帖", "帖子" + i, "12"));
		ListView thread = list(tab(open(GemInfoActivity.class, thread("2"))), R.id.gem_refresh_listview);
		thread.getAdapter().getView(1, null, thread).findViewById(R.id.gem_user_avatar).performClick();
		Activity user = open(GemUserActivity.class, next(GemUserActivity.class));
		assertEquals("gemfan", text(user, R.id.gem_post_user));
		assertEquals("广东 广州", text(user, R.id.gem_user_post_count));
		Activity threads = tab(user);
		// The pull loads the second page, so all 12 of gemfan's threads are listed.
		pull(threads, R.id.gem_refresh_listview);
		ListView mine = list(threads, R.id.gem_refresh_listview);
		String started = rows(mine);
		assertEquals(started, 12, mine.getCount() - mine.getHeaderViewsCount());
		assertTrue(started, started.contains("|钻石4C入门 ") && started.contains("|新手请教翡翠种水怎么看 "));
		// Switches the user page to the tab of threads the user replied to.
		click(user, R.id.send_file);
		String replied = rows(list(tab(user), R.id.gem_refresh_listview));
		assertTrue(replied, replied.contains("|新手请教翡翠种水怎么看 ") && !replied.contains("钻石4C入门"));

		open(UserCenterActivity.class, null).findViewById(R.id.button_gem_user).performClick();
		// The user centre's button opens the same user page.
		next(GemUserActivity.class);
	}

	@Test
	public void userPageMarksOnlyDigestThreads() throws Exception {
		logIn(SHOP, SHOP_PASSWORD);
		ListView mine = list(tab(open(GemUserActivity.class, null)), R.id.gem_refresh_listview);
		// Position 3 holds the seeded digest thread, whose marker is shown.
		View row = mine.getAdapter().getView(3, null, mine);
		assertEquals("晒一只冰种手镯", text(row, R.id.title));
		assertEquals(View.VISIBLE, row.findViewById(R.id.live).getVisibility());
		// the list scrolls and reuses that row for a thread that is no digest
		row = mine.getAdapter().getView(1, row, mine);
		assertEquals("出售翡翠平安扣", text(row, R.id.title));
		// A reused row must have the marker hidden again for a thread that is no digest.
		assertEquals(View.GONE, row.findViewById(R.id.live).getVisibility());
	}
}
