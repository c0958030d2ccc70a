package cn.evmerix.bsw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.net.HttpHelper;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.stub.StubServer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: the stand-in server (StubServer, seeded from stub-server.json) runs on
 * 127.0.0.1 and every request of the app reaches it through the proxy settings. Each test starts
 * from the seed, logged out. Seeded accounts: USER (plain user), SHOP (certified shop).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	public static final String USER = "gemfan", USER_PASSWORD = "gem123", USER_UID = "1";
	public static final String SHOP = "jadeshop", SHOP_PASSWORD = "jade456", SHOP_UID = "2";

	protected static int port;
	private static ThreadPoolExecutor httpPool;
	protected Context context;

	@Before
	public void startServer() throws Exception {
		port = StubServer.start();
		StubServer.reset();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		HttpHelper.client.getHttpClient().getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
				new HttpHost("127.0.0.1", port));
		if (httpPool == null) {
			httpPool = new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
			HttpHelper.client.setThreadPool(httpPool);
		}
		context = RuntimeEnvironment.getApplication();
		PrefsStore.init(context);
		PrefsStore.clear();
	}

	/** Logs in through ServerApi as LoginTask does; key and uid land in PrefsStore. */
	protected void logIn(String username, String password) throws Exception {
		assertTrue("log in as " + username, ServerApi.login(context, username, password));
	}

	/**
	 * Runs the main looper until the app's AsyncTasks and HTTP requests have finished and their
	 * callbacks have run (at most about 10 s).
	 */
	protected static void idle() {
		ThreadPoolExecutor tasks = AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor
				? (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR : httpPool;
		int quiet = 0;
		for (int i = 0; i < 500 && quiet < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty() || httpPool.getActiveCount() > 0
					|| !httpPool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
