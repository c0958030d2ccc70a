/*
 * Turns JSON response strings from the server into lists of bean objects for the app's forum,
 * trade, article, profile and message screens. Each public method parses the whole text into a
 * JSONObject, stores its "status" value in the shared static field, and then either returns null
 * for a rejecting status or walks the "result" payload, copying each field into a new bean. Most
 * methods treat status "2" as the failure value and accept anything else, while parseDealContent
 * and parseUserMyPrivateList accept only "0". Outside the one guarded block in parseGemInfoAll, a
 * JSONException from malformed text, a missing key or a wrong type is printed and the method
 * returns null, so callers must null-check and get either a full list or nothing.
 */
package cn.evmerix.bsw.upload;

import android.content.Context;
import android.util.Log;

import cn.evmerix.bsw.bean.DealContentBean;
import cn.evmerix.bsw.bean.DealSearchBean;
import cn.evmerix.bsw.bean.GemBarBean;
import cn.evmerix.bsw.bean.GemBarChildBean;
import cn.evmerix.bsw.bean.GemHotBean;
import cn.evmerix.bsw.bean.GemHotBoardBean;
import cn.evmerix.bsw.bean.GemInfoAllBean;
import cn.evmerix.bsw.bean.GemInfoBoardBean;
import cn.evmerix.bsw.bean.GemSchoolContentBean;
import cn.evmerix.bsw.bean.GemSchoolInfoBean;
import cn.evmerix.bsw.bean.GemUserSendBean;
import cn.evmerix.bsw.bean.UserInfoBean;
import cn.evmerix.bsw.bean.UserMyPrivateBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultParser {

	/**
	 * Holds the status text of the most recent parse. Every method overwrites it before branching,
	 * so after a call it reflects only that call's response, and all callers of this class share
	 * it.
	 */
	private static String status;

	/**
	 * Builds a two-level forum list with one GemBarBean per "result" entry, carrying its name and
	 * fid, and inside each the GemBarChildBean sub-forums from its "subResult". Example: two
	 * forums with 3 and 0 sub-forums give a list of 2 beans whose child lists have sizes 3 and 0.
	 */
	@SuppressWarnings("rawtypes")
	public static List parseGemBarList(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			// getString turns a numeric status into text as well, so a server sending 2 or "2" is
			// matched the same way by the equals check below.
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				JSONArray result1 = jsonTotal.getJSONArray("result");
				List<GemBarBean> lList = new ArrayList<GemBarBean>();
				for (int i = 0; i < result1.length(); i++) {
					GemBarBean bean = new GemBarBean();
					bean.setForumname(result1.getJSONObject(i).getString(
							"forumname"));
					bean.setForumnameFid(result1.getJSONObject(i).getString(
							"fid"));
					// subResult is fetched as a string and parsed again, so it is accepted both as
					// a nested JSON array and as a string that holds an encoded array.
					JSONArray result2 = new JSONArray(result1.getJSONObject(i)
							.getString("subResult"));
					int size = result2.length();
					List<GemBarChildBean> list = new ArrayList<GemBarChildBean>();
					for (int j = 0; j < size; j++) {
						GemBarChildBean child = new GemBarChildBean();
						JSONObject jsonObject = result2.getJSONObject(j);
						// get(...).toString() is used instead of getString, so fid, posts and
						// subname may arrive as numbers or strings; a missing key still throws and
						// discards the whole list.
						child.setFid(jsonObject.get("fid").toString());
						Log.v("fidfidfidfid", jsonObject.get("fid").toString());
						child.setPosts(jsonObject.get("posts").toString());
						child.setSubname(jsonObject.get("subname").toString());
						list.add(child);
					}
					bean.setList(list);
					lList.add(bean);
				}
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Flattens a thread page into one list. When hasFirstPage is false, the opening post from
	 * "firstResult" goes first, filled in its my_ fields, and every reply from "subResult" follows
	 * in server order, filled in its sub_ fields, so callers tell the two kinds apart by which
	 * fields are set. Example: firstResult plus 3 replies gives 4 beans when hasFirstPage is false
	 * and 3 when it is true.
	 */
	@SuppressWarnings("rawtypes")
	public static List parseGemInfoAll(String result, Context context,
			boolean hasFirstPage) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			JSONObject result1;
			if (status.equals("2")) {

				return null;
			} else {
				List<GemInfoAllBean> beans = new ArrayList<GemInfoAllBean>();
				JSONObject jsonObject = jsonTotal.getJSONObject("result");
				// 参数为false时，额外解析firstResult
				if (!hasFirstPage) {
					beans = new ArrayList<GemInfoAllBean>();
					// This inner block catches every Exception, so a missing or malformed
					// firstResult drops only the opening post and the replies are still parsed.
					// The bean is added only after all its fields have been read, so a half-filled
					// post never enters the list.
					try {
						result1 = jsonObject.getJSONObject("firstResult");

						GemInfoAllBean firstPost = new GemInfoAllBean();
						firstPost.setMy_titleid(result1.getString("titleid"));
						firstPost.setMy_viewcount(result1.getString("viewcount"));
						firstPost.setMy_author(result1.getString("author"));
						firstPost.setMy_icon(result1.getString("image"));
						firstPost.setMy_authorid(result1.getString("authorid"));
						firstPost.setMy_fid(result1.getString("fid"));
						firstPost.setMy_subject(result1.getString("subject"));
						firstPost.setMy_time(result1.getString("time"));

						JSONArray message = result1.getJSONArray("message");
						List<String> message_type = new ArrayList<String>();
						List<String> message_content = new ArrayList<String>();
						// Type and content go into two parallel lists at the same index, so
						// message entry i becomes element i of both my_type and my_content.
						for (int i = 0; i < message.length(); i++) {

							String type = message.getJSONObject(i).getString(
									"type");
							String content = message.getJSONObject(i)
									.getString("content");
							message_type.add(type);
							message_content.add(content);
						}
						firstPost.setMy_content(message_content);
						firstPost.setMy_type(message_type);

						beans.add(firstPost);
					} catch (Exception e) {
					}
				}
				// 初始化
				List<GemInfoAllBean> list = new ArrayList<GemInfoAllBean>();
				JSONArray jsonArray = jsonObject.getJSONArray("subResult");

				for (int i = 0; i < jsonArray.length(); i++) {
					GemInfoAllBean reply = new GemInfoAllBean();
					reply.setSub_titleid(jsonArray.getJSONObject(i).getString(
							"titleid"));

					reply.setSub_author(jsonArray.getJSONObject(i).getString(
							"subauthor"));

					// As with subResult in parseGemBarList, submessage may be a JSON array or a
					// string that holds one.
					JSONArray result2 = new JSONArray(jsonArray.getJSONObject(i)
							.getString("submessage"));

					int size2 = result2.length();
					List<String> result_type = new ArrayList<String>();
					List<String> result_content = new ArrayList<String>();
					for (int j = 0; j < size2; j++) {
						JSONObject jsonObject2 = result2.getJSONObject(j);
						String type = jsonObject2.getString("type");
						String content = jsonObject2.getString("content");
						result_type.add(type);
						result_content.add(content);
					}
					reply.setSub_content(result_content);
					reply.setSub_type(result_type);

					reply.setSub_time(jsonArray.getJSONObject(i).getString(
							"time"));
					reply.setSub_authorid(jsonArray.getJSONObject(i).getString(
							"subauthorid"));
					reply.setSub_icon(jsonArray.getJSONObject(i).getString(
							"subimage"));
					// Replies are appended to beans, after the optional opening post, so the
					// opening post keeps index 0.
					beans.add(reply);
				}

				return beans;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses the hot-thread list. Each "result" entry becomes one GemHotBean with username, title,
	 * view count and thread id, kept in server order. Status "2" or a missing key yields null.
	 */
	@SuppressWarnings("rawtypes")
	public static List parseGemHotList(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				JSONArray result1 = jsonTotal.getJSONArray("result");
				List<GemHotBean> lList = new ArrayList<GemHotBean>();
				for (int i = 0; i < result1.length(); i++) {
					GemHotBean bean = new GemHotBean();
					bean.setUsername(result1.getJSONObject(i).getString(
							"username"));
					bean.setTitle(result1.getJSONObject(i).getString("title"));
					bean.setViewcount(result1.getJSONObject(i).getString(
							"viewcount"));
					bean.setTitleid(result1.getJSONObject(i).getString("titleid"));
					lList.add(bean);
				}
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses a trade listing page, where only status "0" counts as success. With hasPageOne true
	 * only the replies in subResult are returned. Otherwise the first bean is the listing itself,
	 * combining the firstResult post fields with the item details and image list from "attribute",
	 * and the replies follow it. Example: 2 replies with hasPageOne false yield 3 beans, and only
	 * the first carries my_ and atr_ fields.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List parseDealContent(String result, Context context,
			boolean hasPageOne) {
		try {
			List<DealContentBean> lList;
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (status.equals("0")) {
				JSONObject resultTotal = jsonTotal.getJSONObject("result");
				if (hasPageOne) {
					lList = new ArrayList<DealContentBean>();
					JSONArray result2 = resultTotal.getJSONArray("subResult");
					for (int i = 0; i < result2.length(); i++) {
						DealContentBean bean = new DealContentBean();
						bean.setSub_authorid(result2.getJSONObject(i).getString(
								"subauthorid"));
						bean.setSub_image(result2.getJSONObject(i).getString(
								"subimage"));
						bean.setSub_pid(result2.getJSONObject(i).getString("pid"));
						bean.setSub_time(result2.getJSONObject(i).getString("time"));
						bean.setSub_titleid(result2.getJSONObject(i).getString(
								"titleid"));
						bean.setSubauthor(result2.getJSONObject(i).getString(
								"subauthor"));

						// submessage is re-parsed from its string form, so it may be sent as an
						// array or as a string that holds one.
						JSONArray result3 = new JSONArray(result2.getJSONObject(i)
								.getString("submessage"));
						int size = result3.length();
						List<String> td_type = new ArrayList<String>();
						List<String> td_content = new ArrayList<String>();
						for (int j = 0; j < size; j++) {
							JSONObject jsonObject = result3.getJSONObject(j);
							String type = jsonObject.getString("type");
							String content = jsonObject.getString("content");
							td_type.add(type);
							td_content.add(content);
						}
						bean.setSub_content(td_content);
						bean.setSub_type(td_type);
						lList.add(bean);
					}

				} else {
					
					// In this branch firstResult, attribute and subResult are all required, and a
					// missing one throws and makes the call return null rather than a shorter
					// list.
					JSONObject result1 = resultTotal.getJSONObject("firstResult");
					lList = new ArrayList<DealContentBean>();
					DealContentBean bean = new DealContentBean();
					bean.setMy_style(result1.getString("style"));
					bean.setMy_subject(result1.getString("subject"));
					bean.setMy_author(result1.getString("author"));
					bean.setMy_authorid(result1.getString("authorid"));
					bean.setMy_fid(result1.getString("fid"));
					bean.setMy_image(result1.getString("image"));
					bean.setMy_time(result1.getString("time"));
					bean.setMy_titleid(result1.getString("titleid"));
					bean.setMy_viewcount(result1.getString("viewcount"));
					JSONArray message = result1.getJSONArray("message");
					List<String> my_type = new ArrayList<String>();
					List<String> my_content = new ArrayList<String>();
					for (int j = 0; j < message.length(); j++) {
						String m_type = message.getJSONObject(j).getString(
								"type");
						String m_content = message.getJSONObject(j).getString(
								"content");
						my_type.add(m_type);
						my_content.add(m_content);
					}
					bean.setMy_content(my_content);
					bean.setMy_type(my_type);

					// attribute is read from the top of result, next to firstResult and not inside
					// it, and its fields are stored on the same bean as the post.
					JSONObject attribute = resultTotal.getJSONObject("attribute");
					bean.setAtr_certificate(attribute.getString("certificate"));
					bean.setAtr_introduce(attribute.getString("introduce"));
					bean.setAtr_jilu(attribute.getString("jilu"));
					bean.setAtr_materials(attribute.getString("materials"));
					bean.setAtr_materialstwo(attribute.getString("materialstwo"));
					bean.setAtr_price(attribute.getString("price"));
					bean.setAtr_province(attribute.getString("province"));
					bean.setAtr_size(attribute.getString("size"));
					bean.setAtr_style(attribute.getString("style"));
					bean.setAtr_treatment(attribute.getString("treatment"));
					bean.setAtr_weight(attribute.getString("weight"));
					bean.setAtr_xingzhuang(attribute.getString("xingzhuang"));
					// The title and url lists are built in step, so title k labels image url k.
					JSONArray imgUrl = attribute.getJSONArray("imgUrl");
					List<String> title = new ArrayList<String>();
					List<String> url = new ArrayList<String>();
					for (int k = 0; k < imgUrl.length(); k++) {
						String t = imgUrl.getJSONObject(k).getString("title");
						String u = imgUrl.getJSONObject(k).getString("url");
						title.add(t);
						url.add(u);
					}
					bean.setAtr_url(url);
					bean.setAtr_title(title);
					lList.add(bean);

					JSONArray result2 = resultTotal.getJSONArray("subResult");
					for (int i = 0; i < result2.length(); i++) {
						// The listing bean has already been added, so pointing the variable at a
						// new bean leaves the listing in place at index 0.
						bean = new DealContentBean();
						bean.setSub_authorid(result2.getJSONObject(i).getString(
								"subauthorid"));
						bean.setSub_image(result2.getJSONObject(i).getString(
								"subimage"));
						bean.setSub_pid(result2.getJSONObject(i).getString("pid"));
						bean.setSub_time(result2.getJSONObject(i).getString("time"));
						bean.setSub_titleid(result2.getJSONObject(i).getString(
								"titleid"));
						bean.setSubauthor(result2.getJSONObject(i).getString(
								"subauthor"));

						JSONArray result3 = new JSONArray(result2.getJSONObject(i)
								.getString("submessage"));
						int size = result3.length();
						List<String> td_type = new ArrayList<String>();
						List<String> td_content = new ArrayList<String>();
						for (int j = 0; j < size; j++) {
							JSONObject jsonObject = result3.getJSONObject(j);
							String type = jsonObject.getString("type");
							String content = jsonObject.getString("content");
							td_type.add(type);
							td_content.add(content);
						}
						bean.setSub_content(td_content);
						bean.setSub_type(td_type);
						lList.add(bean);
					}
					
				}

			} else {
				return null;
			}
			// This line is reached only on status "0", where one of the two branches above has
			// assigned lList.
			return lList;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Parses board rankings. Each "result" entry becomes a GemHotBoardBean with its name, post
	 * count and fid, in server order. Status "2" or any parse error gives null.
	 */
	@SuppressWarnings("rawtypes")
	public static List parseGemHotBoards(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				JSONArray results = jsonTotal.getJSONArray("result");
				List<GemHotBoardBean> lList = new ArrayList<GemHotBoardBean>();
				for (int i = 0; i < results.length(); i++) {
					GemHotBoardBean bean = new GemHotBoardBean();
					bean.setName(results.getJSONObject(i).getString("name"));
					bean.setPosts(results.getJSONObject(i).getString("posts"));
					bean.setFid(results.getJSONObject(i).getString("fid"));
					lList.add(bean);
				}
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses the thread summaries of one board. Each entry gives title id, author name, view
	 * count, title and time. An empty "result" array gives an empty list, not null.
	 */
	@SuppressWarnings("rawtypes")
	public static List parseGemInfoBoards(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				JSONArray results = jsonTotal.getJSONArray("result");
				List<GemInfoBoardBean> lList = new ArrayList<GemInfoBoardBean>();
				for (int i = 0; i < results.length(); i++) {
					GemInfoBoardBean bean = new GemInfoBoardBean();
					bean.setTitleid(results.getJSONObject(i).getString("titleid"));
					bean.setUsername(results.getJSONObject(i)
							.getString("username"));
					bean.setViewcount(results.getJSONObject(i).getString(
							"viewcount"));
					bean.setTitle(results.getJSONObject(i).getString("title"));
					bean.setTime(results.getJSONObject(i).getString("time"));
					lList.add(bean);
				}
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses the threads a user has posted. Each entry copies eight string fields, including tid,
	 * replies and digest, so one missing key in any entry discards the whole list.
	 */
	@SuppressWarnings("rawtypes")
	public static List parseGemUserSendList(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				JSONArray results = jsonTotal.getJSONArray("result");
				List<GemUserSendBean> lList = new ArrayList<GemUserSendBean>();
				for (int i = 0; i < results.length(); i++) {
					GemUserSendBean bean = new GemUserSendBean();
					bean.setAuthorid(results.getJSONObject(i).getString("authorid"));
					bean.setDigest(results.getJSONObject(i).getString("digest"));
					bean.setImage(results.getJSONObject(i).getString("image"));
					bean.setReplies(results.getJSONObject(i).getString("replies"));
					bean.setSubject(results.getJSONObject(i).getString("subject"));
					bean.setTid(results.getJSONObject(i).getString("tid"));
					bean.setTime(results.getJSONObject(i).getString("time"));
					bean.setViewcount(results.getJSONObject(i).getString("viewcount"));
					lList.add(bean);
				}
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses one user profile. Here "result" is a single object, so a successful call returns a
	 * list holding exactly one UserInfoBean.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List parseUserInfo(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				// result is read as a string and parsed again, so it may be a nested object or a
				// string that holds an encoded object.
				JSONObject resultJec = new JSONObject(jsonTotal
						.getString("result"));
				List<UserInfoBean> lList = new ArrayList<UserInfoBean>();
				UserInfoBean bean = new UserInfoBean();
				bean.setCredits(resultJec.getString("credits"));
				bean.setExtcredits1(resultJec.getString("extcredits1"));
				bean.setExtcredits2(resultJec.getString("extcredits2"));
				bean.setExtcredits3(resultJec.getString("extcredits3"));
				bean.setImage(resultJec.getString("image"));
				bean.setUsername(resultJec.getString("username"));
				bean.setGroupname(resultJec.getString("groupname"));
				bean.setGroupid(resultJec.getString("groupid"));
				bean.setLastactivity(resultJec.getString("lastactivity"));
				bean.setLastpost(resultJec.getString("lastpost"));
				bean.setLastvisit(resultJec.getString("lastvisit"));
				bean.setOltime(resultJec.getString("oltime"));
				bean.setRegistTime(resultJec.getString("registTime"));
				bean.setUid(resultJec.getString("uid"));
				lList.add(bean);
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses an article list. Each entry gives aid, summary and title, and status "2" returns
	 * null.
	 */
	@SuppressWarnings("rawtypes")
	public static List parseGemSchoolInfoList(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				List<GemSchoolInfoBean> lList = new ArrayList<GemSchoolInfoBean>();
				JSONArray results = jsonTotal.getJSONArray("result");
				for (int i = 0; i < results.length(); i++) {
					GemSchoolInfoBean bean = new GemSchoolInfoBean();
					bean.setAid(results.getJSONObject(i).getString("aid"));
					bean.setSummary(results.getJSONObject(i).getString("summary"));
					bean.setTitle(results.getJSONObject(i).getString("title"));
					lList.add(bean);
				}
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses one article into a one-element list. Its content text is cut into paragraph pieces,
	 * and image URLs are attached only when haveimage is "1".
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List parseGemSchoolContent(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				List<GemSchoolContentBean> lList = new ArrayList<GemSchoolContentBean>();
				List<String> haveImage = new ArrayList<String>();
				List<String> contents = new ArrayList<String>();
				JSONObject result1 = new JSONObject(
						jsonTotal.getString("result"));
				GemSchoolContentBean bean = new GemSchoolContentBean();
				bean.setAid(result1.getString("aid"));

				// String.split takes its argument as a regular expression. This marker has no
				// special characters, so it matches literally. Trailing empty pieces are dropped,
				// so content of a, marker, b gives ["a", "b"], and content ending in the marker
				// adds no empty last piece.
				String[] parts = result1.getString("content").split("~924udrh9gkud~");
				for (int i = 0; i < parts.length; i++) {
					contents.add(parts[i]);
				}
				bean.setContents(contents);
				bean.setTime(result1.getString("time"));
				bean.setTitle(result1.getString("title"));
				bean.setUsername(result1.getString("username"));
				bean.setViewnum(result1.getString("viewnum"));
				// For any haveimage value other than "1", setImageURL is never called and imageURL
				// is not read.
				if (result1.getString("haveimage").equals("1")) {
					JSONArray imageUrl = result1.getJSONArray("imageURL");
					for (int i = 0; i < imageUrl.length(); i++) {
						System.out.println("imageurll    "
								+ imageUrl.getJSONObject(i).toString());
						haveImage.add(imageUrl.getJSONObject(i).getString("url"));
					}
					bean.setImageURL(haveImage);
				}
				lList.add(bean);
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses the private message list. Only status "0" is accepted. Each entry keeps sender ids,
	 * time, avatar and the message body as parallel type and content lists.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List parseUserMyPrivateList(String result, Context context) {
		try {
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			System.out.println("status    " + status);
			if (status.equals("0")) {
				List<UserMyPrivateBean> lList = new ArrayList<UserMyPrivateBean>();
				JSONArray result1 = jsonTotal.getJSONArray("result");
				for (int i = 0; i < result1.length(); i++) {
					UserMyPrivateBean bean = new UserMyPrivateBean();
					bean.setPmid(result1.getJSONObject(i).getString("pmid"));
					bean.setAuthorid(result1.getJSONObject(i).getString(
							"authorid"));
					bean.setPlid(result1.getJSONObject(i).getString("plid"));
					bean.setUsername(result1.getJSONObject(i)
							.getString("username"));
					bean.setTime(result1.getJSONObject(i).getString("time"));
					bean.setImageurl(result1.getJSONObject(i).getString("image"));

					// message is re-parsed from its string form, and entry j of it fills index j
					// of both p_type and p_content.
					JSONArray message = new JSONArray(result1.getJSONObject(i)
							.getString("message"));
					List<String> p_type = new ArrayList<String>();
					List<String> p_content = new ArrayList<String>();
					for (int j = 0; j < message.length(); j++) {
						String type = message.getJSONObject(j).getString("type");
						String content = message.getJSONObject(j).getString(
								"content");
						p_type.add(type);
						p_content.add(content);
					}
					bean.setContent(p_content);
					bean.setType(p_type);

					lList.add(bean);
				}
				return lList;
			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses trade search results. Each "result" entry becomes a DealSearchBean with price,
	 * weight, style, material, popularity and author fields. Status "2" returns null and an empty
	 * array returns an empty list.
	 */
	@SuppressWarnings("rawtypes")
	public static List parseDealSearchList(String result, Context context) {
		try {
			List<DealSearchBean> lList;
			JSONObject jsonTotal = new JSONObject(result);
			status = String.valueOf(jsonTotal.getString("status"));
			if (!status.equals("2")) {
				lList = new ArrayList<DealSearchBean>();
				JSONArray result2 = jsonTotal.getJSONArray("result");
				for (int i = 0; i < result2.length(); i++) {
					DealSearchBean bean = new DealSearchBean();
					bean.setAuthorid(result2.getJSONObject(i).getString("authorid"));
					bean.setImage(result2.getJSONObject(i).getString(
							"image"));
					bean.setMaterialstwo(result2.getJSONObject(i).getString("materialstwo"));
					bean.setPopularty(result2.getJSONObject(i).getString("popularity"));
					bean.setPrice(result2.getJSONObject(i).getString(
							"price"));
					bean.setStyle(result2.getJSONObject(i).getString("style"));
					bean.setSubject(result2.getJSONObject(i).getString("subject"));
					bean.setTid(result2.getJSONObject(i).getString("tid"));
					System.out.println("weight=======   "+result2.getJSONObject(i).getString("weight"));
					bean.setWeight(result2.getJSONObject(i).getString("weight"));
					bean.setAuthor(result2.getJSONObject(i).getString("author"));
					lList.add(bean);
				}

			} else {
				return null;
			}
			return lList;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

}
