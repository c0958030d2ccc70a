/*
 * Wraps one shared static AsyncHttpClient so that every GET and POST in the app goes through the
 * same instance, with the reply delivered to the given async response handler.
 */
package cn.evmerix.bsw.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpHelper {
	public static AsyncHttpClient client = new AsyncHttpClient();
	
	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler asyncResponseHandler) {
		client.get(url, params, asyncResponseHandler);
	}
	
	public static void post(String url, RequestParams params, AsyncHttpResponseHandler asyncResponseHandler) {
		// The 30000 ms timeout is set on the shared client, so it also applies to every later get
		// call.
		client.setTimeout(30000);
		client.post(url, params, asyncResponseHandler);
	}

}
