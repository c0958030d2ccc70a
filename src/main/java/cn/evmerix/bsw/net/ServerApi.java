/*
 * Wraps each server endpoint in a static method that builds an ordered parameter map, sends it by
 * GET or POST through open and read, and turns the JSON body into a boolean or a list of beans.
 * Calls made for the user take uid and secretKEY from PrefsStore through account, and login is the
 * one call here that writes them there. Every method blocks until the answer arrives or a
 * 30-second timeout ends it. A non-200 reply or a network failure reaches the caller as an
 * IOException.
 */
package cn.evmerix.bsw.net;

import android.content.Context;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.bean.DealIntroBean;
import cn.evmerix.bsw.bean.DealLookBean;
import cn.evmerix.bsw.bean.DealLookInfoBean;
import cn.evmerix.bsw.bean.DealSearchBean;
import cn.evmerix.bsw.bean.DealSubBean;
import cn.evmerix.bsw.bean.GemBarBean;
import cn.evmerix.bsw.bean.GemHotBoardBean;
import cn.evmerix.bsw.bean.GemSchoolContentBean;
import cn.evmerix.bsw.bean.GemSchoolSelectBean;
import cn.evmerix.bsw.bean.UserCenterBean;
import cn.evmerix.bsw.bean.UserInfoBean;
import cn.evmerix.bsw.upload.JsonResultParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking calls to the app's server, made by the *Task classes off the UI thread. Answers have
 * the form {"status":0,"result":...}; any other status is a refusal. List methods return null
 * when the server refuses or the body can't be read.
 */
public class ServerApi {
	/**
	 * These are base paths; each method appends an endpoint file name, so a move of the server
	 * means changing just these four constants.
	 */
	private static final String ME = "http://app-server.example/source/plugin/mobile/me/";
	private static final String PORTAL = "http://www.app-server.example/source/plugin/mobile/";
	private static final String BBS = "http://www.forumhost.example/source/plugin/mobile/bbs/";
	private static final String DEAL = "http://forum.example/source/plugin/mobile/deal/";

	public static boolean login(Context context, String username, String password) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("username", username);
		params.put("password", password);
		// resultObject is null for a refused or unreadable answer, and also when result is missing
		// or is not an object. Each of these cases returns false before any credential is saved.
		JSONObject result = resultObject(post(ME + "meLogin.php", params));
		if (result == null)
			return false;
		// init is called before the setters, as account does before its getters.
		PrefsStore.init(context);
		PrefsStore.setKey(result.optString("key"));
		PrefsStore.setUid(result.optString("uid"));
		// Falls back to the typed username when the answer carries none.
		PrefsStore.setUsername(result.optString("username", username));
		return true;
	}

	public static boolean register(Context context, String username, String password, String phone) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("username", username);
		params.put("password", password);
		params.put("phone", phone);
		// Success is judged only by status; any result the server sends is ignored.
		return isOk(post(ME + "meRegister.php", params));
	}

	@SuppressWarnings("unchecked")
	public static List<UserInfoBean> getUserInfo(Context context) throws IOException {
		// The raw body goes straight to JsonResultParser; this method makes no status check of its
		// own.
		return JsonResultParser.parseUserInfo(get(ME + "meUserInfo.php", account(context)), context);
	}

	public static List<UserCenterBean> getUserCenter(Context context) throws IOException {
		JSONObject user = resultObject(get(ME + "meUserCenter.php", account(context)));
		if (user == null)
			return null;
		// The result is wrapped in a one-element list. Fields missing from the answer become empty
		// strings through optString.
		List<UserCenterBean> list = new ArrayList<UserCenterBean>();
		UserCenterBean bean = new UserCenterBean();
		bean.setUsername(user.optString("username"));
		bean.setImage(user.optString("image"));
		bean.setAddress(user.optString("address"));
		bean.setGroupname(user.optString("groupname"));
		// The server's groupid field is stored through setGropuid.
		bean.setGropuid(user.optString("groupid"));
		bean.setIsChecked(user.optString("isChecked"));
		list.add(bean);
		return list;
	}

	@SuppressWarnings("unchecked")
	public static List<GemBarBean> fetchBars(Context context) throws IOException {
		// Null params means no query string is added; see get.
		return JsonResultParser.parseGemBarList(get(BBS + "bbsForums.php", null), context);
	}

	@SuppressWarnings("unchecked")
	public static List<GemHotBoardBean> fetchHotBoards(Context context) throws IOException {
		return JsonResultParser.parseGemHotBoards(get(BBS + "bbsHotForums.php", null), context);
	}

	public static boolean publishPost(Context context, String content, String title, String fid) throws IOException {
		// account returns a new map on each call, so adding the post fields here touches no shared
		// state. The body carries uid, secretKEY, fid, subject and message, in that order.
		Map<String, String> params = account(context);
		params.put("fid", fid);
		params.put("subject", title);
		params.put("message", content);
		return isOk(post(BBS + "bbsNewThread.php", params));
	}

	/** Replies to thread tid of forum fid; the market's threads take the same request. */
	public static boolean sendReply(Context context, String fid, String tid, String message, String author) throws IOException {
		Map<String, String> params = account(context);
		params.put("fid", fid);
		params.put("tid", tid);
		params.put("message", message);
		params.put("author", author);
		return isOk(post(BBS + "bbsReply.php", params));
	}

	/** Categories of the news articles when news is true, else of the school's. */
	public static List<GemSchoolSelectBean> fetchCategoryList(Context context, boolean news) throws IOException {
		// The flag has the opposite sense to fetchSchoolContent's: here true means news, so
		// news=true requests news/newcategory.php, while there true means school.
		return parseSelectList(get(PORTAL + (news ? "news" : "school") + "/newcategory.php", null));
	}

	@SuppressWarnings("unchecked")
	public static List<GemSchoolContentBean> fetchSchoolContent(Context context, String aid, boolean school) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("aid", aid);
		// school=true asks the school's newcontent.php and false asks the news one; aid is the
		// only query field.
		return JsonResultParser.parseGemSchoolContent(get(PORTAL + (school ? "school" : "news") + "/newcontent.php", params), context);
	}

	/** The provinces a sale can come from. */
	public static List<GemSchoolSelectBean> getCategoryList(Context context) throws IOException {
		// The provinces are parsed into the same catid and typelist beans as the categories,
		// because parseSelectList is shared.
		return parseSelectList(get(DEAL + "dealProvince.php", null));
	}

	/** The shop's sales when sell is true, else its wanted ads. */
	@SuppressWarnings("unchecked")
	public static List<DealSearchBean> getSalesList(Context context, String uid, boolean sell) throws IOException {
		Map<String, String> params = uidParam(uid);
		// Type 1 asks for sales and type 2 for wanted ads.
		params.put("type", sell ? "1" : "2");
		return JsonResultParser.parseDealSearchList(get(DEAL + "dealShopThreads.php", params), context);
	}

	public static List<DealIntroBean> getDealIntro(Context context, String uid) throws IOException {
		// getDealIntro and getLookInfo call the same endpoint and pick different fields from its
		// answer.
		JSONObject shop = resultObject(get(DEAL + "dealShopInfo.php", uidParam(uid)));
		if (shop == null)
			return null;
		List<DealIntroBean> list = new ArrayList<DealIntroBean>();
		DealIntroBean bean = new DealIntroBean();
		bean.setShopName(shop.optString("shopName"));
		bean.setIntroduce(shop.optString("introduce"));
		list.add(bean);
		return list;
	}

	public static List<DealLookBean> getDealLookList(Context context) throws IOException {
		// An empty result array gives an empty list; a refusal or a missing array gives null.
		JSONArray shops = resultArray(get(DEAL + "dealShops.php", null));
		if (shops == null)
			return null;
		List<DealLookBean> list = new ArrayList<DealLookBean>();
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.optJSONObject(i);
			DealLookBean bean = new DealLookBean();
			bean.setUid(shop.optString("uid"));
			bean.setShopName(shop.optString("shopName"));
			bean.setCount(shop.optString("count"));
			bean.setIsUp(shop.optString("isUp"));
			bean.setIsCertified(shop.optString("isCertified"));
			list.add(bean);
		}
		return list;
	}

	public static List<DealLookInfoBean> getLookInfo(Context context, String uid) throws IOException {
		JSONObject shop = resultObject(get(DEAL + "dealShopInfo.php", uidParam(uid)));
		if (shop == null)
			return null;
		List<DealLookInfoBean> list = new ArrayList<DealLookInfoBean>();
		DealLookInfoBean bean = new DealLookInfoBean();
		bean.setShopName(shop.optString("shopName"));
		bean.setImage(shop.optString("image"));
		bean.setIsCertified(shop.optString("isCertified"));
		bean.setRegdate(shop.optString("regdate"));
		bean.setAddress(shop.optString("address"));
		list.add(bean);
		return list;
	}

	/** Publishes a sale in the logged-in user's name. */
	public static boolean submitDeal(Context context, DealSubBean bean) throws IOException {
		Map<String, String> params = account(context);
		// Each bean field goes under its own key. A null getter value is sent as an empty value
		// through encode, so the server always receives every key.
		params.put("subject", bean.getSubject());
		params.put("message", bean.getMessage());
		params.put("style", bean.getStyle());
		params.put("jilu", bean.getJilu());
		params.put("materials", bean.getMaterials());
		params.put("materialstwo", bean.getMaterialstwo());
		params.put("xingzhuang", bean.getXingzhuang());
		params.put("treatment", bean.getTreatment());
		params.put("treatmentType", bean.getTreatmentType());
		params.put("price", bean.getPrice());
		params.put("weight", bean.getWeight());
		params.put("weightType", bean.getWeightType());
		params.put("size", bean.getSize());
		params.put("province", bean.getProvince());
		params.put("city", bean.getCity());
		params.put("phoneNUM", bean.getPhoneNUM());
		params.put("organization", bean.getOrganization());
		params.put("thirdConnection", bean.getThirdConnection());
		params.put("haveLicense", bean.getHaveLicense());
		params.put("useAlipay", bean.getUseAlipay());
		params.put("useService", bean.getUseService());
		params.put("imageUrl", bean.getImageUrl());
		return isOk(post(DEAL + "dealNewThread.php", params));
	}

	private static Map<String, String> account(Context context) {
		PrefsStore.init(context);
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", PrefsStore.getUid());
		params.put("secretKEY", PrefsStore.getKey());
		return params;
	}

	private static Map<String, String> uidParam(String uid) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", uid);
		return params;
	}

	private static List<GemSchoolSelectBean> parseSelectList(String body) {
		// Each array element gives one bean with its catid and typelist, kept in array order.
		JSONArray results = resultArray(body);
		if (results == null)
			return null;
		List<GemSchoolSelectBean> list = new ArrayList<GemSchoolSelectBean>();
		for (int i = 0; i < results.length(); i++) {
			GemSchoolSelectBean bean = new GemSchoolSelectBean();
			bean.setCatid(results.optJSONObject(i).optString("catid"));
			bean.setTypelist(results.optJSONObject(i).optString("typelist"));
			list.add(bean);
		}
		return list;
	}

	private static boolean isOk(String body) {
		try {
			// The status is read as a string and must equal "0". A missing status, an unparsable
			// body or any other value counts as a refusal.
			return new JSONObject(body).getString("status").equals("0");
		} catch (JSONException e) {
			return false;
		}
	}

	private static JSONObject resultObject(String body) {
		// answer is only reached after isOk has parsed the same body, so its empty-object fallback
		// does not come into play here.
		return isOk(body) ? answer(body).optJSONObject("result") : null;
	}

	private static JSONArray resultArray(String body) {
		return isOk(body) ? answer(body).optJSONArray("result") : null;
	}

	private static JSONObject answer(String body) {
		try {
			return new JSONObject(body);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	/**
	 * LinkedHashMap keeps insertion order, so fields go out in the order they were put. For
	 * example, uid=7 followed by secretKEY=null encodes as uid=7&secretKEY=. Keys and values are
	 * percent-encoded as UTF-8, with spaces as plus signs.
	 */
	private static String encode(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (params != null)
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		return sb.toString();
	}

	private static String get(String url, Map<String, String> params) throws IOException {
		String query = encode(params);
		// With no fields the URL is used as is, without a trailing question mark.
		return read(open(query.length() > 0 ? url + "?" + query : url));
	}

	private static String post(String url, Map<String, String> params) throws IOException {
		HttpURLConnection conn = open(url);
		// Output must be enabled before getOutputStream is called. The form body is written in
		// full and closed before read asks for the response code.
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(encode(params).getBytes("UTF-8"));
		out.close();
		return read(conn);
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Allows 30 s to connect and 30 s per read; beyond that the call fails with an
		// IOException.
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		return conn;
	}

	private static String read(HttpURLConnection conn) throws IOException {
		try {
			// Any code other than 200 becomes an IOException naming the code, for example "HTTP
			// 404".
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + conn.getResponseCode());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			// Bytes are collected first and decoded as UTF-8 only at the end, so a multi-byte
			// character split across two 4096-byte reads still decodes correctly.
			for (int n; (n = in.read(b)) > 0;)
				buf.write(b, 0, n);
			in.close();
			return buf.toString("UTF-8");
		} finally {
			// This runs on success and on every exception, so each connection is released.
			conn.disconnect();
		}
	}
}
