/*
 * Walks the market flows against a test server: the sales list with paging and sorting, search, a
 * sale's detail and replies, replying with images, shops, and publishing a sale. Sales and replies
 * are seeded through ServerApi after logging in, then the screens are opened the way a user
 * reaches them and their rows are read through the list adapters. Most helpers run the main looper
 * after acting, so a step's effects are visible before the next assertion. Some tests switch the
 * server off part way to check that loads and uploads fail visibly.
 */
package cn.evmerix.bsw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.evmerix.bsw.bean.DealSubBean;
import cn.evmerix.bsw.deal.DealActivity;
import cn.evmerix.bsw.deal.DealContentActivity;
import cn.evmerix.bsw.deal.DealIntroActivity;
import cn.evmerix.bsw.deal.DealLookActivity;
import cn.evmerix.bsw.deal.DealLookInfoActivity;
import cn.evmerix.bsw.deal.DealMainActivity;
import cn.evmerix.bsw.deal.DealSalesActivity;
import cn.evmerix.bsw.deal.DealSearchActivity;
import cn.evmerix.bsw.deal.DealSearchInfoActivity;
import cn.evmerix.bsw.deal.DealSubActivity;
import cn.evmerix.bsw.net.ServerApi;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The market: sales list, search, sale detail, replies, shops and publishing a sale. */
public class MarketTest extends AppTestBase {
	/** The market's sales list, as the home grid's market entry shows it. */
	private DealSearchInfoActivity market() throws Exception {
		// Opens the section host on its market tab and returns that tab, typed by the caller's
		// expectation.
		return openTab("deal_main");
	}

	/** The text of view id in each row of the list (its first row is the pull handle). */
	private static List<String> column(ListView list, int id) {
		// Rows are read from the adapter, not from laid-out views, so rows off screen are included
		// too.
		List<String> r = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// Starts after the header views so the pull handle is skipped; a list with no adapter
		// yields an empty list.
		for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount(); i++)
			r.add(text(adapter.getView(i, null, list), id));
		return r;
	}

	private static void click(View root, int id) {
		root.findViewById(id).performClick();
		// Runs the looper so whatever the click posted or started has happened before the caller
		// checks.
		idle();
	}

	private static void select(Activity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		// Idles so the spinner's selection listener has run, e.g. refilling a dependent spinner.
		idle();
	}

	/**
	 * No idle here: setting text posts nothing the tests wait for, and the following click idles.
	 */
	private static void type(View root, int id, String s) {
		((EditText) root.findViewById(id)).setText(s);
	}

	/**
	 * Seeds one sale through the server API under the user logged in at the time; the subject
	 * doubles as the message, and style and weight are fixed.
	 */
	private void sell(String subject, String price, String materials, String materialsTwo) throws Exception {
		DealSubBean b = new DealSubBean();
		b.setSubject(subject);
		b.setMessage(subject);
		b.setPrice(price);
		b.setStyle("1");
		b.setWeight("1克");
		b.setMaterials(materials);
		b.setMaterialstwo(materialsTwo);
		// Seeding must succeed, or every count the test checks afterwards would be off.
		assertTrue(ServerApi.submitDeal(context, b));
	}

	@Test
	public void salesListPagesAndSorts() throws Exception {
		logIn(SHOP, SHOP_PASSWORD);
		// Fifty sales, priced 100 to 149, so the first page fills with them alone.
		for (int i = 0; i < 50; i++)
			sell("批量" + i, String.valueOf(100 + i), "", "");
		DealSearchInfoActivity sales = market();
		ListView list = list(sales, R.id.dealListView);
		List<String> titles = column(list, R.id.textview_dealsearch_item_title);
		// A first page holds 50 sales.
		assertEquals(50, titles.size());
		View row = list.getAdapter().getView(1, null, list);
		// Newest first: the last seeded sale, 批量49, priced 100 + 49 = 149, with no views yet.
		assertEquals("批量49|jadeshop|重：1克|￥149|人气：0", text(row, R.id.textview_dealsearch_item_title) + "|"
				+ text(row, R.id.textview_dealsearch_item_author) + "|" + text(row, R.id.textview_dealsearch_item_weight) + "|"
				+ text(row, R.id.textview_dealsearch_item_price) + "|" + text(row, R.id.textview_dealsearch_item_popularty));
		pull(sales, R.id.dealListView);
		// The pull loads page 2, adding the 4 sales beyond the 50 seeded: 54 rows.
		assertEquals(54, column(list, R.id.textview_dealsearch_item_title).size());
		pull(sales, R.id.dealListView);
		// A pull past the last page adds nothing and says so.
		assertEquals("没有更多", toast());

		// each of the popup's buttons reloads the first page in its order; a pull then gives page 2
		int[] buttons = { R.id.bt_price_up, R.id.bt_price_down, R.id.bt_time_down, R.id.bt_time_up, R.id.bt_faster, R.id.bt_slower };
		// The top value each order should bring first, in the same order as buttons.
		String[] first = { "￥100", "￥30000", "批量49", "出售翡翠平安扣", "人气：210", "人气：0" };
		int[] column = { R.id.textview_dealsearch_item_price, R.id.textview_dealsearch_item_price, R.id.textview_dealsearch_item_title,
				R.id.textview_dealsearch_item_title, R.id.textview_dealsearch_item_popularty, R.id.textview_dealsearch_item_popularty };
		for (int b = 0; b < buttons.length; b++) {
			click(sales, R.id.ib_home);
			// The sort buttons live in a popup window opened by ib_home, so they are found through
			// the app's latest popup.
			click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), buttons[b]);
			List<String> shown = column(list, column[b]);
			// Every sort starts over from page one, so the list drops back to 50 rows.
			assertEquals(50, shown.size());
			assertEquals(first[b], shown.get(0));
		}
		pull(sales, R.id.dealListView);
		List<String> popularity = column(list, R.id.textview_dealsearch_item_popularty);
		assertEquals(54, popularity.size());
		// The last order, least popular first, ends page 2 with the most popular sale, 210 views,
		// at index 53.
		assertEquals("人气：210", popularity.get(53));

		// a sort that can't reach the server ends its loading and says so; the list shows as it was
		serverDown();
		click(sales, R.id.ib_home);
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.bt_price_up);
		// Checks that the progress indicator for the failed load ended.
		failedLoad(sales.getWindow().getDecorView(), R.id.pb_common);
		assertEquals(View.VISIBLE, sales.findViewById(R.id.dealListView).getVisibility());
		// The list keeps the 54 rows it had; a failed load clears nothing.
		assertEquals(54, column(list, R.id.textview_dealsearch_item_title).size());
	}

	@Test
	public void searchKeepsOnlyMatchingSales() throws Exception {
		logIn(SHOP, SHOP_PASSWORD);
		// The material codes give each sale a category and subcategory so the spinners can match
		// or miss it.
		sell("翡翠手镯促销", "500", "54", "5401");
		sell("和田玉手镯", "600", "54", "5402");
		sell("碧玺 & 水晶 #手链", "700", "57", "5701");
		DealSearchInfoActivity sales = market();
		Activity common = sales.getParent();
		click(sales, R.id.ib_search);
		// The search button swaps the section tab for a form host; the form is the tab inside that
		// tab.
		DealSearchActivity form = tab(tab(common));
		select(form, R.id.sp_category, 1);
		select(form, R.id.sp_field_d, 3);
		select(form, R.id.sp_field_e, 1);
		type(form.getWindow().getDecorView(), R.id.et_key_word, "手镯");
		click(form, R.id.btn_search);
		List<String> found = column(list(tab(common), R.id.dealListView), R.id.textview_dealsearch_item_title);
		// The bracelet of a different material must be filtered out, and every hit has to carry
		// both the material and the keyword.
		assertTrue(found.toString(), found.contains("翡翠手镯促销") && !found.contains("和田玉手镯"));
		for (String title : found)
			assertTrue(title, title.contains("翡翠") && title.contains("手镯"));

		// the "any" entries filter nothing; back at 选择分类, its 子分类 list (黄金 …) neither
		select(form, R.id.sp_category, 0);
		select(form, R.id.sp_field_d, 0);
		select(form, R.id.sp_field_e, 1);
		type(form.getWindow().getDecorView(), R.id.et_key_word, "");
		click(form, R.id.btn_search);
		// With every filter at any and no keyword, the search returns seven sales.
		assertEquals(7, column(list(tab(common), R.id.dealListView), R.id.textview_dealsearch_item_title).size());

		// a keyword searches for itself, spaces, & and # included
		type(form.getWindow().getDecorView(), R.id.et_key_word, "碧玺 & 水晶 #");
		click(form, R.id.btn_search);
		// Spaces, & and # reach the server as part of the keyword, so only the one sale whose
		// title holds them matches.
		assertEquals("[碧玺 & 水晶 #手链]", column(list(tab(common), R.id.dealListView), R.id.textview_dealsearch_item_title).toString());
	}

	@Test
	public void saleDetailShowsHeaderTextImagesAndReplies() throws Exception {
		DealSearchInfoActivity sales = market();
		// Position 1 is the first sale, after the pull handle; its intent carries the thread id
		// used for replies.
		list(sales, R.id.dealListView).performItemClick(null, 1, 1);
		Intent open = next(sales);
		logIn(USER, USER_PASSWORD);
		for (int i = 1; i < 10; i++)
			assertTrue(ServerApi.sendReply(context, "224", open.getStringExtra("tid"), "顶" + i, SHOP));
		logIn(SHOP, SHOP_PASSWORD);
		assertTrue(ServerApi.sendReply(context, "224", open.getStringExtra("tid"), "欢迎咨询", SHOP));

		DealActivity deal = open(open);
		DealContentActivity sale = tab(deal);
		assertEquals("出售天然A货翡翠手镯", text(sale, R.id.middle_text));
		ListView list = list(sale, R.id.deal_content_pull_list);
		// Row 1 of the detail list is the sale's header, holding the seller, price, place and
		// certificate fields.
		View header = list.getAdapter().getView(1, null, list);
		assertEquals("jadeshop 56mm ￥8800 云南 昆明 NGTC 2014001 无 62克", text(header, R.id.deal_content_header_gem_label) + " "
				+ text(header, R.id.gem_seller) + " " + text(header, R.id.gem_qq) + " " + text(header, R.id.price_label) + " "
				+ text(header, R.id.gem_stock) + " " + text(header, R.id.gem_date) + " " + text(header, R.id.deal_content_header_info_price));
		assertTrue(text(header, R.id.deal_content_header_gem_count).startsWith("发布日期:2014-03-05"));
		assertEquals("冰种飘花手镯，圈口56，附国检证书。", ((TextView) ((ViewGroup) header
				.findViewById(R.id.deal_content_container)).getChildAt(0)).getText().toString());
		assertEquals("图片1", ((TextView) ((ViewGroup) header.findViewById(R.id.deal_content_contact_layout)).getChildAt(0)).getText());
		assertEquals(1, ((ViewGroup) header.findViewById(R.id.deal_content_share)).getChildCount());
		List<String> floors = column(list, R.id.button_dealcontent_reply);
		assertEquals(10, floors.size());
		// The first floor is labelled 沙发.
		assertEquals("沙发 gemfan", floors.get(0) + " " + column(list, R.id.textview_dealcontent_item_author).get(0));
		pull(sale, R.id.deal_content_pull_list);
		floors = column(list, R.id.button_dealcontent_reply);
		// Index 10 is the eleventh reply, loaded by the pull: the seller's reply is labelled 楼主回复.
		assertEquals("楼主回复", floors.get(10));
		pull(sale, R.id.deal_content_pull_list);
		assertEquals("没有更多", toast());

		// the second tab holds the seller's own replies only
		click(deal, R.id.buy_content);
		// The second tab lists only replies whose author is the seller.
		assertEquals("[jadeshop]", column(list(tab(deal), R.id.deal_content_pull_list), R.id.textview_dealcontent_item_author).toString());
	}

	/**
	 * Returns the one reply dialog showing, found by its edit field; two showing at once fail the
	 * test, and none returns null.
	 */
	private static Dialog replyDialog() {
		Dialog shown = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(R.id.dealreplyedit) != null) {
				assertTrue("one reply dialog", shown == null);
				shown = d;
			}
		return shown;
	}

	@Test
	public void replyLogsInThenQuotesAndSendsImages() throws Exception {
		DealSearchInfoActivity sales = market();
		list(sales, R.id.dealListView).performItemClick(null, 1, 1);
		ActivityController<DealActivity> c = Robolectric.buildActivity(DealActivity.class, next(sales));
		DealActivity deal = c.setup().get();
		tab(deal);
		click(deal, R.id.deal_action);
		// Logged out, the reply button sends the user to the login screen; that intent is consumed
		// here.
		next(LoginActivity.class);
		// Runs the screen through a full stop and restart, so the second tap happens on a resumed
		// activity.
		c.pause().stop().restart().start().resume();
		click(deal, R.id.deal_action);
		Intent asked = next(deal);
		// The login intent names the reply dialog to show once logged in.
		assertEquals("deal_main", asked.getStringExtra("dialog_bool"));
		Activity login = open(asked);
		type(login.getWindow().getDecorView(), R.id.username_input, USER);
		type(login.getWindow().getDecorView(), R.id.password_input, USER_PASSWORD);
		// Logging in on the login screen brings the reply dialog straight up on the sale.
		click(login, R.id.login_bn);

		Dialog reply = replyDialog();
		type(reply.getWindow().getDecorView(), R.id.dealreplyedit, "还能便宜吗");
		click(reply.getWindow().getDecorView(), R.id.dealdia_pickimg);
		pick(deal);
		// The picked image is added as an attachment tag with a numeric id after the typed text.
		assertTrue(text(reply.getWindow().getDecorView(), R.id.dealreplyedit).matches("还能便宜吗\\[attachimg\\]\\d+\\[/attachimg\\]"));
		click(reply.getWindow().getDecorView(), R.id.dealdia_send);
		assertEquals("发送成功！", toast());

		// a floor's button quotes it
		DealContentActivity sale = tab(deal);
		ListView list = list(sale, R.id.deal_content_pull_list);
		// Row 2 is the first reply; its button opens the dialog with that reply quoted.
		click(list.getAdapter().getView(2, null, list), R.id.button_dealcontent_reply);
		reply = replyDialog();
		type(reply.getWindow().getDecorView(), R.id.dealreplyedit, "同问");
		click(reply.getWindow().getDecorView(), R.id.dealdia_send);
		assertEquals("发送成功！", toast());

		list = list(tab(deal), R.id.deal_content_pull_list);
		// Three replies, not counting the pull handle and header rows.
		assertEquals(3, list.getAdapter().getCount() - 2);
		View sent = list.getAdapter().getView(3, null, list), quoted = list.getAdapter().getView(4, null, list);
		assertEquals("gemfan gemfan", text(sent, R.id.textview_dealcontent_item_author) + " " + text(quoted, R.id.textview_dealcontent_item_author));
		ViewGroup lines = (ViewGroup) sent.findViewById(R.id.linearlayout_dealcontent_content);
		assertTrue(((TextView) lines.getChildAt(0)).getText().toString().startsWith("还能便宜吗"));
		// The attachment tag is shown as one image, not as text.
		assertEquals(1, ((ViewGroup) sent.findViewById(R.id.linearlayout_dealcontent_image)).getChildCount());
		lines = (ViewGroup) quoted.findViewById(R.id.linearlayout_dealcontent_content);
		String quote = ((TextView) lines.getChildAt(0)).getText().toString();
		// The quoted floor's text comes first, under the quote marker.
		assertTrue(quote, quote.startsWith("---------引用---------") && quote.contains("能便宜点吗？"));
		assertTrue(((TextView) lines.getChildAt(1)).getText().toString().startsWith("同问"));
	}

	@Test
	public void picksWithoutAFileAndASendCancelledOnItsWay() throws Exception {
		logIn(USER, USER_PASSWORD);
		DealSearchInfoActivity sales = market();
		list(sales, R.id.dealListView).performItemClick(null, 1, 1);
		DealActivity deal = open(next(sales));
		DealContentActivity sale = tab(deal);
		click(deal, R.id.deal_action);
		click(replyDialog().getWindow().getDecorView(), R.id.dealdia_pickimg);
		// Picking returns no file path; each of the three variants of that result is checked.
		pickWithoutPath(deal, true);
		assertEquals("请选择正确图片！", toast());
		// 取消 before the send comes back
		View reply = replyDialog().getWindow().getDecorView();
		type(reply, R.id.dealreplyedit, "还在吗");
		reply.findViewById(R.id.dealdia_send).performClick();
		// Cancel is clicked while the send is still on its way; the reply is still sent.
		click(reply, R.id.dealdia_cancel);
		assertEquals("发送成功！", toast());

		ListView list = list(sale, R.id.deal_content_pull_list);
		// The header's buy button opens the same reply dialog from inside the sale tab.
		click(list.getAdapter().getView(1, null, list), R.id.deal_content_header_info_buy);
		click(replyDialog().getWindow().getDecorView(), R.id.dealdia_pickimg);
		pickWithoutPath(sale, null);
		assertEquals("请选择正确图片！", toast());

		click(sales, R.id.ib_more);
		DealSubActivity form = open(next(sales));
		click(form, R.id.btn_pickimage);
		// The publish form refuses a pick without a path with the same toast.
		pickWithoutPath(form, false);
		assertEquals("请选择正确图片！", toast());
	}

	@Test
	public void shopsListPageSalesAndIntro() throws Exception {
		DealSearchInfoActivity sales = market();
		click(sales, R.id.ib_search);
		// Search swaps in the market's own host, whose tabs include the shops list.
		DealMainActivity main = tab(sales.getParent());
		click(main, R.id.main_tab_import);
		DealLookActivity shops = tab(main);
		ListView list = list(shops, R.id.deal_content_pull_list);
		assertEquals("[翠玉坊, 珍珠小铺]", column(list, R.id.textview_deallook_town_name).toString());
		// The number of sales each shop lists: 2 and 1.
		assertEquals("[2, 1]", column(list, R.id.textview_list_item_viewcount).toString());
		// Only the first shop shows the certified badge.
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.imageview_deallook_certified).getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.imageview_deallook_certified).getVisibility());

		list.performItemClick(null, 1, 1);
		DealLookInfoActivity shop = tab(open(next(shops)));
		assertEquals("翠玉坊|注册时间：2012-11-20 14:30|来自：云南 昆明", text(shop, R.id.deal_content_header_gem_label) + "|"
				+ text(shop, R.id.deal_content_header_gem_count) + "|" + text(shop, R.id.deal_look_info_shop_condition));
		assertEquals(View.VISIBLE, shop.findViewById(R.id.deal_look_info_banner).getVisibility());
		DealSalesActivity sell = tab(shop);
		assertEquals("[出售天然A货翡翠手镯, 出售翡翠平安扣]", column(list(sell, R.id.dealListView), R.id.textview_dealsearch_item_title).toString());
		click(shop, R.id.look_info_buy);
		// The buy tab lists no sales for this shop.
		assertEquals(0, column(list(tab(shop), R.id.dealListView), R.id.textview_dealsearch_item_title).size());
		click(shop, R.id.look_info_intro);
		DealIntroActivity intro = tab(shop);
		assertEquals("翠玉坊|专营缅甸翡翠原石与成品，全部附证书。", text(intro, R.id.middle_text) + "|" + text(intro, R.id.deal_intro_content));

		// a shop that isn't certified has no intro
		list.performItemClick(null, 2, 2);
		shop = tab(open(next(shops)));
		// The banner shows only for a certified shop.
		assertEquals(View.GONE, shop.findViewById(R.id.deal_look_info_banner).getVisibility());
		click(shop, R.id.look_info_intro);
		assertEquals("只有认证商家可显示商铺介绍!", toast());
		// The refused tap leaves whatever tab was current in place.
		assertFalse(tab(shop) instanceof DealIntroActivity);
	}

	@Test
	public void publishChecksFieldsThenListsTheSale() throws Exception {
		DealSearchInfoActivity sales = market();
		click(sales, R.id.ib_more);
		// Logged out, publishing first sends the user to log in; that intent is consumed before
		// logging in directly.
		next(LoginActivity.class);
		logIn(USER, USER_PASSWORD);
		click(sales, R.id.ib_more);
		DealSubActivity form = open(next(sales));
		View root = form.getWindow().getDecorView();
		click(form, R.id.btn_publish);
		// Publish checks the fields one at a time in order, subject, category, state, province,
		// picture, and reports the first one missing.
		assertEquals("请输入帖子主题！", toast());
		type(root, R.id.edt_subject, "出售碧玺吊坠");
		click(form, R.id.btn_publish);
		assertEquals("请输入选择交易类别！", toast());
		click(form, R.id.yaoqiunconsume);
		click(form, R.id.btn_publish);
		assertEquals("请输入选择交易状态！", toast());
		select(form, R.id.spinner_state, 1);
		select(form, R.id.spinner_material, 5);
		select(form, R.id.spinner_material2, 1);
		select(form, R.id.spinner_shape, 2);
		type(root, R.id.edt_price, "2600");
		click(form, R.id.meiyoushijieyougongxiong);
		type(root, R.id.edt_weight, "10");
		click(form, R.id.zhengshu);
		type(root, R.id.edt_organization, "GIA");
		click(form, R.id.btn_publish);
		assertEquals("请选择省/直辖市！", toast());
		click(form, R.id.edt_province);
		ListView provinces = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView_non_group);
		// Position 24 in the province dialog is 云南.
		provinces.performItemClick(null, 24, 24);
		idle();
		assertEquals("云南", text(form, R.id.edt_province));
		type(root, R.id.edt_message, "西瓜碧玺");
		click(form, R.id.btn_publish);
		assertEquals("请上传一张商品图片！", toast());

		click(form, R.id.btn_pickimage);
		pick(form);
		// The first picture is added to the message as an attachment tag.
		assertTrue(text(form, R.id.edt_message).matches("西瓜碧玺\\[attachimg\\]\\d+\\[/attachimg\\]"));
		for (int k = 1; k <= 5; k++) {
			click(form, R.id.btn_additionalimg);
			File picked = pick(form);
			AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(name).getView()).setText("正面" + k);
			name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			// the server keeps the picture's bytes as they were picked
			assertArrayEquals(Files.readAllBytes(picked.toPath()),
					new URL("http://127.0.0.1:" + port + "/img/" + (100 + k) + ".png").openStream().readAllBytes());
		}
		assertEquals("已添加商品图片:5张", text(form, R.id.hintSpinner));
		click(form, R.id.btn_additionalimg);
		// Five pictures is the limit; a sixth add is refused before any pick.
		assertEquals("已达到5张图片上限，无法继续添加！", toast());
		click(form, R.id.btn_publish);
		assertEquals("成功！", toast());
		assertTrue(form.isFinishing());
		// The user's own sales list now has the new sale first.
		assertEquals("出售碧玺吊坠", ServerApi.getSalesList(context, USER_UID, true).get(0).getSubject());

		sales = market();
		ListView list = list(sales, R.id.dealListView);
		View row = list.getAdapter().getView(1, null, list);
		// With the certificate option, the weight of 10 is shown in 克拉, and the list shows the
		// second material.
		assertEquals("出售碧玺吊坠|gemfan|重：10克拉|￥2600|碧玺", text(row, R.id.textview_dealsearch_item_title) + "|"
				+ text(row, R.id.textview_dealsearch_item_author) + "|" + text(row, R.id.textview_dealsearch_item_weight) + "|"
				+ text(row, R.id.textview_dealsearch_item_price) + "|" + text(row, R.id.textview_dealsearch_item_materialstwo));
		list.performItemClick(null, 1, 1);
		list = list(tab(open(next(sales))), R.id.deal_content_pull_list);
		View header = list.getAdapter().getView(1, null, list);
		// The header shows the certifying body and the weight in 克拉.
		assertEquals("GIA 10克拉", text(header, R.id.gem_stock) + " " + text(header, R.id.deal_content_header_info_price));

		// a goods picture that can't reach the server is told as a failed upload
		click(sales, R.id.ib_more);
		form = open(next(sales));
		serverDown();
		click(form, R.id.btn_additionalimg);
		pick(form);
		AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(name).getView()).setText("背面");
		name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Turning the server off after the form opened makes the named picture's upload fail with
		// a toast.
		assertEquals("图片上传失败，请重试", toast());
	}
}
