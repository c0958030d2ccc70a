/*
 * Keeps the login key, uid, username and email as strings in one private SharedPreferences file,
 * all through static methods that share a single preferences handle and editor. init must run
 * before any getter or setter, because both handles stay null until then, and calling it again
 * replaces them. A getter returns "" when its entry is absent, and each setter or clear commits at
 * once.
 */
package cn.evmerix.bsw.account;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;
	
	public static String getKey() {
        return prefs.getString("_key", "");
    }
	
	public static void init(Context context) {
		prefs = context.getSharedPreferences("tiku_xml", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	
	public static void setEmail(String email) {
        editor.putString("_email", email);
        editor.commit();
    }
	
	public static String getUsername() {
        return prefs.getString("_username", "");
    }

    public static void setKey(String key) {
    	editor.putString("_key", key);
        editor.commit();
    }
    
    public static String getUid() {
        return prefs.getString("_uid", "");
    }

    /**
     * 存入个人信息
     */
    public static void setUsername(String username) {
        editor.putString("_username", username);
        editor.commit();
    }
    
    /**
     * Clears every entry in the preferences file, including any other key written through this
     * same file.
     */
    public static void clear() {
    	editor.clear();
    	editor.commit();
    }
    
    public static void setUid(String uid) {
        editor.putString("_uid", uid);
        editor.commit();
    }
}
