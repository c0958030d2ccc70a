// Stand-in for the app's own server: answers every host the app names, by path, on 127.0.0.1.
package cn.evmerix.bsw.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server in memory, seeded from stub-server.json: users, forums, threads with their
 * posts (market sales are threads of the market forum with attributes), images, messages, shops,
 * school and news articles. Every answer is computed from that state and the request.
 */
public class StubServer {
	private static final String IMG = "\\[attachimg\\](\\d+)\\[/attachimg\\]";
	private static final int PAGE = 10;
	private static HttpServer server;
	private static JSONObject seed;
	private static List<JSONObject> users, threads, articles, pms, notices;
	private static Map<String, String> keys;
	private static Map<Integer, byte[]> images;
	private static Map<String, String> imageNames;
	private static int nextId;

	/** Starts the server once (per class loader) and returns its port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			System.setProperty("java.awt.headless", "true");
			reset();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", StubServer::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			}));
			server.start();
		}
		return server.getAddress().getPort();
	}

	/** Brings the state back to the seed. */
	public static synchronized void reset() {
		try (InputStream in = StubServer.class.getResourceAsStream("/stub-server.json")) {
			seed = new JSONObject(new String(readAll(in), "UTF-8"));
			users = list(seed.getJSONArray("users"));
			threads = new ArrayList<JSONObject>();
			for (JSONObject t : list(seed.getJSONArray("threads")))
				threads.add(newThread(t, t.getJSONArray("posts")));
			articles = list(seed.getJSONArray("articles"));
			pms = list(seed.getJSONArray("pms"));
			notices = list(seed.getJSONArray("notices"));
			keys = new HashMap<String, String>();
			images = new HashMap<Integer, byte[]>();
			imageNames = new HashMap<String, String>();
			nextId = 100;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject newThread(JSONObject t, JSONArray posts) throws JSONException {
		t.put("tid", String.valueOf(threads.size() + 1));
		JSONArray ps = new JSONArray();
		for (int i = 0; i < posts.length(); i++) {
			JSONObject p = posts.getJSONObject(i);
			p.put("pid", t.getString("tid") + "0" + i);
			ps.put(p);
		}
		t.put("posts", ps);
		return t;
	}

	private static void handle(HttpExchange ex) throws IOException {
		byte[] body;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			Map<String, String> p = new HashMap<String, String>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			byte[] in = readAll(ex.getRequestBody());
			String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			byte[] file = null;
			if (ct.startsWith("multipart/form-data"))
				file = multipartFile(in, ct.substring(ct.indexOf("boundary=") + 9), p);
			else
				parseForm(new String(in, "UTF-8"), p);
			String host = "http://" + ex.getRequestHeaders().getFirst("Host");
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			Object answer;
			synchronized (StubServer.class) {
				answer = answer(path, name, p, file, host);
			}
			if (answer instanceof byte[]) {
				body = (byte[]) answer;
				type = "image/png";
			} else if (answer instanceof String) {
				body = ((String) answer).getBytes("UTF-8");
				type = name.endsWith(".php") ? "text/plain; charset=utf-8" : "text/html; charset=utf-8";
			} else if (answer == null) {
				code = 404;
				body = "{\"status\":2,\"result\":\"no such request\"}".getBytes("UTF-8");
			} else
				body = answer.toString().getBytes("UTF-8");
		} catch (Exception e) {
			code = 500;
			body = ("{\"status\":2,\"result\":\"" + e + "\"}").getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Object answer(String path, String name, Map<String, String> p, byte[] file, String host)
			throws Exception {
		JSONObject me = null;
		if (p.containsKey("secretKEY")) {
			me = user(keys.get(p.get("secretKEY")));
			if (me == null || !me.getString("uid").equals(p.get("uid")))
				return refuse("请先登陆");
		}
		switch (name) {
		case "meLogin.php": {
			JSONObject u = userByName(p.get("username"));
			if (u == null || !u.getString("password").equals(p.get("password")))
				return refuse("用户名或密码错误");
			String key = UUID.randomUUID().toString().replace("-", "");
			keys.put(key, u.getString("uid"));
			return ok(new JSONObject().put("uid", u.get("uid")).put("key", key).put("username", u.get("username")));
		}
		case "meRegister.php": {
			String n = p.get("username"), pw = p.get("password");
			if (n == null || n.isEmpty() || pw == null || pw.isEmpty() || userByName(n) != null)
				return refuse("用户名已被注册");
			JSONObject u = new JSONObject().put("uid", String.valueOf(nextId++)).put("username", n).put("password", pw)
					.put("phone", p.get("phone")).put("groupname", "注册会员").put("groupid", "10").put("address", "")
					.put("isChecked", "0").put("credits", "0").put("extcredits1", "0").put("extcredits2", "0")
					.put("extcredits3", "0").put("regdate", now()).put("oltime", "0");
			users.add(u);
			return ok(new JSONObject().put("uid", u.get("uid")));
		}
		case "meUserInfo.php": {
			JSONObject u = me != null ? me : user(p.get("uid"));
			if (u == null)
				return refuse("没有该用户");
			JSONObject r = new JSONObject();
			for (String k : new String[] { "uid", "username", "groupname", "groupid", "credits", "oltime", "extcredits1",
					"extcredits2", "extcredits3" })
				r.put(k, u.getString(k));
			String last = u.getString("regdate");
			for (JSONObject t : threads)
				for (JSONObject po : list(t.getJSONArray("posts")))
					if (po.getString("author").equals(u.getString("uid")))
						last = max(last, po.getString("time"));
			return ok(r.put("image", avatar(host, u)).put("registTime", u.get("regdate"))
					.put("lastpost", last).put("lastvisit", last).put("lastactivity", last));
		}
		case "meUserCenter.php": {
			if (me == null)
				return refuse("请先登陆");
			return ok(new JSONObject().put("username", me.get("username")).put("image", avatar(host, me))
					.put("address", me.get("address")).put("groupname", me.get("groupname"))
					.put("groupid", me.get("groupid")).put("isChecked", me.get("isChecked")));
		}
		case "meGetFriends.php": {
			JSONArray r = new JSONArray();
			JSONObject u = user(p.get("uid"));
			if (u == null)
				return refuse("没有该用户");
			for (JSONObject f : page(friends(u), p))
				r.put(new JSONObject().put("fuid", f.get("uid")).put("fusername", f.get("username")).put("image", avatar(host, f)));
			return ok(r);
		}
		case "mePrivateMessage.php": {
			if (me == null)
				return refuse("请先登陆");
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (JSONObject m : pms)
				if (m.getString("from").equals(me.getString("uid")) || m.getString("to").equals(me.getString("uid")))
					mine.add(0, m);
			List<JSONObject> shown = page(mine, p);
			Collections.reverse(shown); // page 1 the newest, each oldest first: the screen puts older pages on top
			JSONArray r = new JSONArray();
			for (JSONObject m : shown) {
				JSONObject a = user(m.getString("from"));
				String other = m.getString("from").equals(me.getString("uid")) ? m.getString("to") : m.getString("from");
				r.put(new JSONObject().put("pmid", String.valueOf(pms.indexOf(m) + 1)).put("authorid", a.get("uid"))
						.put("plid", other).put("username", a.get("username")).put("time", m.get("time"))
						.put("image", avatar(host, a)).put("message", message(m.getString("message"), host)));
			}
			return ok(r);
		}
		case "mePublicMessage.php": {
			if (me == null)
				return refuse("请先登陆");
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (JSONObject n : notices)
				if (n.getString("uid").equals(me.getString("uid")))
					mine.add(0, n);
			List<JSONObject> shown = page(mine, p);
			Collections.reverse(shown); // as mePrivateMessage.php
			JSONArray r = new JSONArray();
			for (JSONObject n : shown)
				r.put(new JSONObject().put("id", String.valueOf(notices.indexOf(n) + 1)).put("name", n.get("name"))
						.put("image", host + "/avatar/0.png").put("message", n.get("message")).put("time", n.get("time")));
			return ok(r);
		}
		case "meSentMessage.php": {
			if (me == null)
				return refuse("请先登陆");
			if (user(p.get("receiveid")) == null || empty(p.get("message")))
				return refuse("发送失败");
			pms.add(new JSONObject().put("from", me.get("uid")).put("to", p.get("receiveid"))
					.put("message", p.get("message")).put("time", now()));
			return ok("发送成功");
		}
		case "bbsForums.php": {
			JSONArray r = new JSONArray();
			for (JSONObject f : list(seed.getJSONArray("forums"))) {
				JSONArray subs = new JSONArray();
				for (JSONObject s : list(f.getJSONArray("subs")))
					subs.put(new JSONObject().put("fid", s.get("fid")).put("subname", s.get("name"))
							.put("posts", String.valueOf(threadsOf(s.getString("fid")).size())));
				r.put(new JSONObject().put("fid", f.get("fid")).put("forumname", f.get("name")).put("subResult", subs));
			}
			return ok(r);
		}
		case "bbsHotForums.php": {
			List<JSONObject> subs = new ArrayList<JSONObject>();
			for (JSONObject f : list(seed.getJSONArray("forums")))
				for (JSONObject s : list(f.getJSONArray("subs")))
					subs.add(new JSONObject().put("fid", s.get("fid")).put("name", s.get("name"))
							.put("posts", String.valueOf(threadsOf(s.getString("fid")).size())));
			sort(subs, "posts", true, true);
			JSONArray r = new JSONArray();
			for (JSONObject s : subs.subList(0, Math.min(PAGE, subs.size())))
				r.put(s);
			return ok(r);
		}
		case "bbsHotThread.php": {
			List<JSONObject> all = threadsOf(null);
			sort(all, "views", true, true);
			JSONArray r = new JSONArray();
			for (JSONObject t : page(all, p))
				r.put(new JSONObject().put("titleid", t.get("tid")).put("title", t.get("subject"))
						.put("username", user(t.getString("author")).get("username")).put("viewcount", t.get("views")));
			return ok(r);
		}
		case "bbsThreads.php": {
			List<JSONObject> all = threadsOf(p.get("fid"));
			if ("2".equals(p.get("type")))
				for (Iterator<JSONObject> it = all.iterator(); it.hasNext();)
					if (!"1".equals(it.next().optString("digest")))
						it.remove();
			sort(all, "time", true, false);
			JSONArray r = new JSONArray();
			for (JSONObject t : page(all, p))
				r.put(new JSONObject().put("titleid", t.get("tid")).put("title", t.get("subject")).put("time", t.get("time"))
						.put("username", user(t.getString("author")).get("username")).put("viewcount", t.get("views")));
			return ok(r);
		}
		case "bbsUserThreads.php": {
			String uid = p.get("uid");
			List<JSONObject> all = new ArrayList<JSONObject>();
			for (JSONObject t : threads) {
				boolean replied = false;
				for (JSONObject po : list(t.getJSONArray("posts")).subList(1, t.getJSONArray("posts").length()))
					replied |= po.getString("author").equals(uid);
				if ("1".equals(p.get("type")) ? replied : t.getString("author").equals(uid))
					all.add(0, t);
			}
			JSONArray r = new JSONArray();
			for (JSONObject t : page(all, p)) {
				JSONObject a = user(t.getString("author"));
				r.put(new JSONObject().put("tid", t.get("tid")).put("subject", t.get("subject")).put("time", t.get("time"))
						.put("authorid", a.get("uid")).put("image", avatar(host, a)).put("digest", t.optString("digest", "0"))
						.put("replies", String.valueOf(t.getJSONArray("posts").length() - 1)).put("viewcount", t.get("views")));
			}
			return ok(r);
		}
		case "bbsThreadContent.php":
		case "dealThreadContent.php": {
			JSONObject t = thread(p.get("tid"));
			if (t == null)
				return refuse("没有该帖子");
			t.put("views", t.getInt("views") + 1);
			JSONObject a = user(t.getString("author"));
			List<JSONObject> posts = list(t.getJSONArray("posts"));
			JSONObject first = posts.remove(0);
			if ("1".equals(p.get("mod")))
				for (int i = posts.size() - 1; i >= 0; i--)
					if (!posts.get(i).getString("author").equals(t.getString("author")))
						posts.remove(i);
			JSONArray subs = new JSONArray();
			for (JSONObject po : page(posts, p)) {
				JSONObject s = user(po.getString("author"));
				subs.put(new JSONObject().put("pid", po.get("pid")).put("titleid", po.get("pid")).put("time", po.get("time"))
						.put("subauthor", s.get("username")).put("subauthorid", s.get("uid")).put("subimage", avatar(host, s))
						.put("submessage", message(po.getString("message"), host)));
			}
			JSONObject r = new JSONObject().put("subResult", subs).put("firstResult", new JSONObject()
					.put("titleid", t.get("tid")).put("viewcount", String.valueOf(t.get("views"))).put("author", a.get("username"))
					.put("authorid", a.get("uid")).put("image", avatar(host, a)).put("fid", t.get("fid"))
					.put("subject", t.get("subject")).put("time", t.get("time")).put("style", t.optString("style"))
					.put("message", message(first.getString("message"), host)));
			if (t.has("price")) {
				JSONArray imgs = new JSONArray();
				Matcher m = Pattern.compile(IMG).matcher(t.optString("imageUrl"));
				for (int i = 1; m.find(); i++)
					imgs.put(new JSONObject().put("title", imageNames.containsKey(m.group(1)) ? imageNames.get(m.group(1)) : "图片" + i).put("url", host + "/img/" + m.group(1) + ".png"));
				JSONObject at = new JSONObject().put("imgUrl", imgs).put("introduce", first.get("message"))
						.put("province", province(t.optString("province")) + " " + t.optString("city"));
				for (String k : new String[] { "certificate", "jilu", "materials", "materialstwo", "price", "size", "style",
						"treatment", "weight", "xingzhuang" })
					at.put(k, t.optString(k));
				r.put("attribute", at);
			}
			return ok(r);
		}
		case "bbsNewThread.php":
		case "dealNewThread.php": {
			if (me == null)
				return refuse("请先登陆");
			boolean deal = name.startsWith("deal");
			String fid = deal ? seed.getString("marketFid") : p.get("fid");
			if (empty(p.get("subject")) || empty(p.get("message")) || (!deal && board(fid) == null))
				return refuse("发帖失败");
			JSONObject t = new JSONObject().put("fid", fid).put("author", me.get("uid")).put("subject", p.get("subject"))
					.put("time", now()).put("views", 0);
			if (deal) {
				for (String k : new String[] { "style", "jilu", "materials", "materialstwo", "xingzhuang", "treatment",
						"price", "weight", "size", "province", "city", "imageUrl" })
					t.put(k, p.containsKey(k) ? p.get(k) : "");
				String unit = "1".equals(p.get("weightType")) ? "克拉" : "2".equals(p.get("weightType")) ? "克" : "";
				t.put("weight", t.get("weight") + unit)
						.put("certificate", empty(p.get("organization")) ? "无" : p.get("organization"));
			}
			JSONArray posts = new JSONArray().put(new JSONObject().put("author", me.get("uid")).put("message", p.get("message"))
					.put("time", now()));
			threads.add(newThread(t, posts));
			return ok(new JSONObject().put("tid", t.get("tid")));
		}
		case "bbsReply.php": {
			JSONObject t = thread(p.get("tid"));
			if (me == null || t == null || empty(p.get("message")))
				return refuse("回复失败");
			JSONArray posts = t.getJSONArray("posts");
			posts.put(new JSONObject().put("pid", t.get("tid") + "0" + posts.length()).put("author", me.get("uid"))
					.put("message", p.get("message")).put("time", now()));
			if (!t.getString("author").equals(me.getString("uid")))
				notices.add(new JSONObject().put("uid", t.get("author")).put("name", me.get("username")).put("time", now())
						.put("message", me.get("username") + " 回复了您的帖子 " + t.get("subject")));
			return ok("回复成功");
		}
		case "uploadImage.php":
		case "dealUploadImage.php":
			if (file == null || file.length == 0)
				return "upload fail";
			images.put(nextId, file);
			imageNames.put(String.valueOf(nextId), p.get("filename").replaceAll("(\\.png)+$", ""));
			return "[attachimg]" + nextId++ + "[/attachimg]";
		case "newlistdigest.php": {
			JSONArray r = new JSONArray();
			for (JSONObject a : page(articlesOf(path, p.get("catid")), p))
				r.put(new JSONObject().put("aid", a.get("aid")).put("title", a.get("title")).put("summary", a.get("summary")));
			return ok(r);
		}
		case "newcategory.php": {
			JSONArray r = new JSONArray();
			for (JSONObject c : list(seed.getJSONObject("categories").getJSONArray(area(path))))
				r.put(new JSONObject().put("catid", c.get("catid")).put("typelist", c.get("name")));
			return ok(r);
		}
		case "newcontent.php": {
			for (JSONObject a : articlesOf(path, null))
				if (a.getString("aid").equals(p.get("aid"))) {
					a.put("views", a.getInt("views") + 1);
					JSONArray imgs = new JSONArray();
					for (int i = 0; i < a.optInt("images"); i++)
						imgs.put(new JSONObject().put("url", host + "/img/a" + a.get("aid") + "_" + i + ".png"));
					return ok(new JSONObject().put("aid", a.get("aid")).put("title", a.get("title")).put("time", a.get("time"))
							.put("username", a.get("author")).put("viewnum", String.valueOf(a.get("views")))
							.put("content", join(a.getJSONArray("content"), "~924udrh9gkud~"))
							.put("haveimage", imgs.length() > 0 ? "1" : "0").put("imageURL", imgs));
				}
			return refuse("没有该文章");
		}
		case "dealSearch.php":
			return ok(sales(p, host));
		case "dealShopThreads.php": {
			Map<String, String> q = new HashMap<String, String>();
			q.put("authorid", p.get("uid"));
			q.put("style", p.get("type"));
			q.put("nums", "1000");
			return ok(sales(q, host));
		}
		case "dealShops.php": {
			JSONArray r = new JSONArray();
			for (JSONObject u : users)
				if (u.has("shop")) {
					Map<String, String> q = new HashMap<String, String>();
					q.put("authorid", u.getString("uid"));
					q.put("nums", "1000");
					r.put(new JSONObject().put("uid", u.get("uid")).put("shopName", u.getJSONObject("shop").get("name"))
							.put("count", String.valueOf(sales(q, host).length())).put("isCertified", u.get("isChecked"))
							.put("isUp", u.getJSONObject("shop").optString("isUp", "0")));
				}
			return ok(r);
		}
		case "dealShopInfo.php": {
			JSONObject u = user(p.get("uid"));
			if (u == null || !u.has("shop"))
				return refuse("没有该商家");
			return ok(new JSONObject().put("shopName", u.getJSONObject("shop").get("name"))
					.put("introduce", u.getJSONObject("shop").get("introduce")).put("image", avatar(host, u))
					.put("isCertified", u.get("isChecked")).put("regdate", u.get("regdate")).put("address", u.get("address")));
		}
		case "dealProvince.php": {
			JSONArray r = new JSONArray();
			JSONArray pr = seed.getJSONArray("provinces");
			for (int i = 0; i < pr.length(); i++)
				r.put(new JSONObject().put("catid", String.valueOf(i + 1)).put("typelist", pr.get(i)));
			return ok(r);
		}
		case "newGoldPrice.html": {
			StringBuilder sb = new StringBuilder("<table border=1><tr><th>品种</th><th>价格(元/克)</th></tr>");
			for (JSONObject g : list(seed.getJSONArray("gold")))
				sb.append("<tr><td>").append(g.get("name")).append("</td><td>").append(g.get("price")).append("</td></tr>");
			return page("今日金价", sb.append("</table>").toString());
		}
		}
		if (path.startsWith("/img/") || path.startsWith("/avatar/"))
			return image(name);
		if (name.endsWith(".php"))
			return null;
		if (path.startsWith("/shuo")) {
			StringBuilder sb = new StringBuilder("<ul>");
			List<JSONObject> all = threadsOf(null);
			sort(all, "time", true, false);
			for (JSONObject t : all.subList(0, Math.min(PAGE, all.size())))
				sb.append("<li>").append(esc(t.getString("subject"))).append(" - ")
						.append(user(t.getString("author")).get("username")).append("</li>");
			return page("宝石说", sb.append("</ul>").toString());
		}
		if (path.startsWith("/wiki")) {
			StringBuilder sb = new StringBuilder();
			for (JSONObject w : list(seed.getJSONArray("wiki")))
				sb.append("<h3>").append(w.get("name")).append("</h3><p>").append(w.get("text")).append("</p>");
			return page("宝石百科", sb.toString());
		}
		// Any other page is a certificate look-up: a form, and the certificate asked for by "no".
		StringBuilder sb = new StringBuilder("<form method=get>证书编号：<input name=no><input type=submit value=查询></form>");
		if (p.containsKey("no")) {
			JSONObject found = null;
			for (JSONObject c : list(seed.getJSONArray("certificates")))
				if (c.getString("no").equalsIgnoreCase(p.get("no").trim()))
					found = c;
			sb.append(found == null ? "<p>未找到该证书</p>" : "<p>" + found.get("no") + "：" + found.get("item") + "，"
					+ found.get("weight") + "，" + found.get("lab") + "</p>");
		}
		return page("证书查询", sb.toString());
	}

	private static JSONArray sales(Map<String, String> p, String host) throws JSONException {
		List<JSONObject> all = threadsOf(seed.getString("marketFid"));
		String[] exact = { "style", "jilu", "materials", "materialstwo", "xingzhuang", "treatment", "authorid" };
		for (int i = all.size() - 1; i >= 0; i--) {
			JSONObject t = all.get(i);
			boolean keep = true;
			for (String k : exact) {
				String v = p.get(k), own = k.equals("authorid") ? t.getString("author") : t.optString(k);
				keep &= v == null || v.isEmpty() || v.equals("0") || v.equals(own);
			}
			String kw = p.get("keyword");
			keep &= kw == null || t.getString("subject").contains(kw)
					|| t.getJSONArray("posts").getJSONObject(0).getString("message").contains(kw);
			int days = p.containsKey("range") && p.get("range").matches("\\d+") ? Integer.parseInt(p.get("range")) : 0;
			keep &= days == 0 || t.getString("time").compareTo(
					new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - days * 86400000L))) >= 0;
			if (!keep)
				all.remove(i);
		}
		String sort = p.containsKey("sort") ? p.get("sort") : "3";
		String key = sort.equals("1") || sort.equals("2") ? "price" : sort.equals("5") || sort.equals("6") ? "views" : "time";
		sort(all, key, sort.equals("2") || sort.equals("3") || sort.equals("6"), !key.equals("time"));
		JSONArray r = new JSONArray();
		for (JSONObject t : page(all, p)) {
			JSONObject a = user(t.getString("author"));
			Matcher m = Pattern.compile(IMG).matcher(t.optString("imageUrl"));
			r.put(new JSONObject().put("tid", t.get("tid")).put("subject", t.get("subject")).put("author", a.get("username"))
					.put("authorid", a.get("uid")).put("image", m.find() ? host + "/img/" + m.group(1) + ".png" : avatar(host, a))
					.put("materialstwo", seed.getJSONObject("materialNames").optString(t.optString("materialstwo"), t.optString("materialstwo")))
					.put("popularity", String.valueOf(t.get("views"))).put("price", t.get("price")).put("style", t.get("style"))
					.put("weight", t.get("weight")));
		}
		return r;
	}

	// ---- state helpers ----

	private static JSONObject user(String uid) throws JSONException {
		for (JSONObject u : users)
			if (u.getString("uid").equals(uid))
				return u;
		return null;
	}

	private static JSONObject userByName(String name) throws JSONException {
		for (JSONObject u : users)
			if (u.getString("username").equals(name))
				return u;
		return null;
	}

	private static List<JSONObject> friends(JSONObject u) throws JSONException {
		List<JSONObject> r = new ArrayList<JSONObject>();
		for (JSONArray pair : pairs(seed.getJSONArray("friends")))
			for (int i = 0; i < 2; i++)
				if (pair.getString(i).equals(u.getString("uid")))
					r.add(user(pair.getString(1 - i)));
		return r;
	}

	private static List<JSONArray> pairs(JSONArray a) throws JSONException {
		List<JSONArray> r = new ArrayList<JSONArray>();
		for (int i = 0; i < a.length(); i++)
			r.add(a.getJSONArray(i));
		return r;
	}

	private static JSONObject thread(String tid) throws JSONException {
		for (JSONObject t : threads)
			if (t.getString("tid").equals(tid))
				return t;
		return null;
	}

	/** The threads of one forum, or with fid null all the forum's threads outside the market. */
	private static List<JSONObject> threadsOf(String fid) throws JSONException {
		List<JSONObject> r = new ArrayList<JSONObject>();
		for (JSONObject t : threads)
			if (fid == null ? !t.getString("fid").equals(seed.getString("marketFid")) : t.getString("fid").equals(fid))
				r.add(t);
		return r;
	}

	/** The group or sub-board fid names: both take threads. */
	private static JSONObject board(String fid) throws JSONException {
		for (JSONObject f : list(seed.getJSONArray("forums"))) {
			if (f.getString("fid").equals(fid))
				return f;
			for (JSONObject s : list(f.getJSONArray("subs")))
				if (s.getString("fid").equals(fid))
					return s;
		}
		return null;
	}

	private static String area(String path) {
		return path.contains("/news/") ? "news" : "school";
	}

	private static List<JSONObject> articlesOf(String path, String catid) throws JSONException {
		List<JSONObject> r = new ArrayList<JSONObject>();
		for (JSONObject a : articles)
			if (a.getString("area").equals(area(path)) && (catid == null || a.getString("catid").equals(catid)))
				r.add(0, a);
		return r;
	}

	private static String province(String id) {
		JSONArray pr = seed.optJSONArray("provinces");
		int i = id.matches("\\d+") ? Integer.parseInt(id) : 0;
		return i >= 1 && i <= pr.length() ? pr.optString(i - 1) : id;
	}

	/** nums and page pick a page; limit skips that many entries and gives PAGE more. */
	private static List<JSONObject> page(List<JSONObject> all, Map<String, String> p) {
		int from, size;
		if (p.containsKey("limit")) {
			from = Integer.parseInt(p.get("limit"));
			size = PAGE;
		} else {
			size = p.containsKey("nums") ? Integer.parseInt(p.get("nums")) : PAGE;
			from = (p.containsKey("page") ? Integer.parseInt(p.get("page")) - 1 : 0) * size;
		}
		from = Math.max(0, Math.min(from, all.size()));
		return all.subList(from, Math.min(all.size(), from + size));
	}

	private static void sort(List<JSONObject> l, final String key, final boolean desc, final boolean numeric) {
		Collections.sort(l, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				int c = numeric ? Double.compare(a.optDouble(key, 0), b.optDouble(key, 0))
						: a.optString(key).compareTo(b.optString(key));
				if (c == 0) // the same minute: the later thread is the newer one
					c = Double.compare(a.optDouble("tid", 0), b.optDouble("tid", 0));
				return desc ? -c : c;
			}
		});
	}

	/** A post's text as the app reads it: text (0), image URL (1) and quoted text (2) in order. */
	private static JSONArray message(String text, String host) throws JSONException {
		JSONArray r = new JSONArray();
		Matcher q = Pattern.compile("(?s)\\[quote\\](.*?)\\[/quote\\]").matcher(text);
		while (q.find()) {
			r.put(new JSONObject().put("type", "2").put("content", clean(q.group(1))));
			text = text.replace(q.group(), "");
		}
		Matcher m = Pattern.compile(IMG).matcher(text);
		int at = 0;
		while (m.find()) {
			if (!clean(text.substring(at, m.start())).isEmpty())
				r.put(new JSONObject().put("type", "0").put("content", clean(text.substring(at, m.start()))));
			r.put(new JSONObject().put("type", "1").put("content", host + "/img/" + m.group(1) + ".png"));
			at = m.end();
		}
		if (!clean(text.substring(at)).isEmpty() || r.length() == 0)
			r.put(new JSONObject().put("type", "0").put("content", clean(text.substring(at))));
		return r;
	}

	private static String clean(String s) {
		return s.replaceAll("(?s)\\[(img|url=).*?\\[/(img|url)\\]", "").replaceAll("\\[/?[a-z]+(=[^\\]]*)?\\]", "").trim();
	}

	private static String avatar(String host, JSONObject u) throws JSONException {
		return host + "/avatar/" + u.getString("uid") + ".png";
	}

	/** An uploaded image, or a solid square whose colour follows the name. */
	private static byte[] image(String name) throws IOException {
		String id = name.replace(".png", "");
		if (id.matches("\\d+") && images.containsKey(Integer.parseInt(id)))
			return images.get(Integer.parseInt(id));
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int x = 0; x < 48; x++)
			for (int y = 0; y < 48; y++)
				img.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// ---- plumbing ----

	private static JSONObject ok(Object result) throws JSONException {
		return new JSONObject().put("status", 0).put("result", result);
	}

	private static JSONObject refuse(String why) throws JSONException {
		return new JSONObject().put("status", 2).put("result", why);
	}

	private static String page(String title, String body) {
		return "<html><head><meta charset=utf-8><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body
				+ "</body></html>";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;");
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	private static String max(String a, String b) {
		return a.compareTo(b) >= 0 ? a : b;
	}

	private static JSONObject last(JSONArray a) throws JSONException {
		return a.getJSONObject(a.length() - 1);
	}

	private static String join(JSONArray a, String sep) throws JSONException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length(); i++)
			sb.append(i > 0 ? sep : "").append(a.getString(i));
		return sb.toString();
	}

	private static List<JSONObject> list(JSONArray a) throws JSONException {
		List<JSONObject> r = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++)
			r.add(a.getJSONObject(i));
		return r;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		return out.toByteArray();
	}

	private static void parseForm(String s, Map<String, String> p) throws IOException {
		if (s == null || s.isEmpty())
			return;
		for (String kv : s.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0)
				p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
		}
	}

	/** Reads the text fields into p and returns the bytes of the part that carries a file name. */
	private static byte[] multipartFile(byte[] in, String boundary, Map<String, String> p) throws IOException {
		byte[] file = null;
		String all = new String(in, "ISO-8859-1");
		// as RFC 2046 cuts it: the CRLF before each delimiter belongs to the delimiter, not to the part
		for (String part : ("\r\n" + all).split("\r\n--" + Pattern.quote(boundary.trim()))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0)
				continue;
			String h = part.substring(0, head), data = part.substring(head + 4);
			Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(h);
			Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
			if (f.find()) {
				file = data.getBytes("ISO-8859-1");
				p.put("filename", new String(f.group(1).getBytes("ISO-8859-1"), "UTF-8"));
			}
			else if (n.find())
				p.put(n.group(1), new String(data.getBytes("ISO-8859-1"), "UTF-8"));
		}
		return file;
	}
}
