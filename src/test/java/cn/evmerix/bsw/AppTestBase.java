package cn.evmerix.bsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.net.HttpHelper;
import cn.evmerix.bsw.net.ServerApi;
import cn.evmerix.bsw.stub.StubServer;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
	/** Tasks handed to AsyncTask or to the HTTP client's pool that have not finished yet. */
	private static final AtomicInteger unfinished = new AtomicInteger();
	private static final ThreadPoolExecutor taskPool = countingPool(1), httpPool = countingPool(4);
	protected Context context;

	@Before
	public void startServer() throws Exception {
		port = StubServer.start();
		StubServer.reset();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		HttpHelper.client.getHttpClient().getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
				new HttpHost("127.0.0.1", port));
		HttpHelper.client.setThreadPool(httpPool);
		// One thread keeps AsyncTask.execute()'s order; Robolectric drops the override after each test.
		ShadowPausedAsyncTask.overrideExecutor(taskPool);
		context = RuntimeEnvironment.getApplication();
		PrefsStore.init(context);
		PrefsStore.clear();
	}

	/** Points the app at a closed port until the next test: each request fails as with the server out of reach. */
	protected static void serverDown() throws Exception {
		ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		s.close();
		System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
		HttpHelper.client.getHttpClient().getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
				new HttpHost("127.0.0.1", s.getLocalPort()));
	}

	/** Logs in through ServerApi as LoginTask does; key and uid land in PrefsStore. */
	protected void logIn(String username, String password) throws Exception {
		assertTrue("log in as " + username, ServerApi.login(context, username, password));
	}

	/** A pool that counts each task handed to it in unfinished until the task has run. */
	private static ThreadPoolExecutor countingPool(int threads) {
		return new ThreadPoolExecutor(threads, threads, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
			@Override
			public void execute(final Runnable task) {
				unfinished.incrementAndGet();
				super.execute(() -> {
					try {
						task.run();
					} finally {
						unfinished.decrementAndGet();
					}
				});
			}
		};
	}

	/**
	 * Runs the main looper until every task handed to AsyncTask and to the HTTP client has finished
	 * and its callbacks have run (fails after 30 s).
	 */
	protected static void idle() {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (unfinished.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("the app's tasks still run after 30 s");
	}

	/** Shows the failed load of a screen (a list or a page): its toast, and its spinner gone. */
	protected static void failedLoad(View screen, int spinner) {
		assertEquals("加载失败", toast());
		assertEquals(View.GONE, screen.findViewById(spinner).getVisibility());
		ShadowToast.reset();
	}

	/** Starts the screen that intent names, as the system would, inside parent when not null. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent intent, Activity parent) throws Exception {
		return open(Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent), parent);
	}

	protected static <T extends Activity> T open(Intent intent) throws Exception {
		return open(intent, null);
	}

	protected static <T extends Activity> T open(Class<T> c, Intent intent) {
		return open(Robolectric.buildActivity(c, intent), null);
	}

	private static <T extends Activity> T open(ActivityController<T> c, Activity parent) {
		if (parent != null) {
			ReflectionHelpers.setField(c.get(), "mParent", parent);
			shadowOf(c.get()).setParent(parent);
		}
		c.setup();
		idle();
		return c.get();
	}

	/** The shown tab's screen, started inside host as TabHost does (Robolectric's TabHost starts none). */
	protected static <T extends Activity> T tab(Activity host) throws Exception {
		return open(shadowOf(shadowOf(((TabActivity) host).getTabHost()).getCurrentTabSpec()).getContentAsIntent(), host);
	}

	/** The shown tab's screen of the section bar (CommonActivity) opened on section id. */
	protected <T extends Activity> T openTab(String id) throws Exception {
		return tab(open(new Intent(context, CommonActivity.class).putExtra("id", id)));
	}

	protected static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	protected static Intent next(Class<?> expected) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** Drags the list id down, as a user pulls it to load more. */
	protected static void pull(Activity a, int id) {
		View v = a.findViewById(id);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 600, 0));
		idle();
	}

	/** Answers the gallery that a asked for with a new picture file, as the gallery app would; returns that file. */
	protected static File pick(Activity a) throws Exception {
		File f = File.createTempFile("pick", ".png");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		out.close();
		answerGallery(a, f.getPath(), true);
		return f;
	}

	/** Answers the gallery with a picture that has no file: no cursor (row null), no row, or a row without DATA. */
	protected static void pickWithoutPath(Activity a, Boolean row) {
		answerGallery(a, null, row);
	}

	private static void answerGallery(Activity a, final String path, final Boolean row) {
		IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
		Uri uri = Uri.parse("content://gallery/images/" + (path + row).hashCode());
		if (row != null)
			shadowOf(a.getContentResolver()).setCursor(uri, new BaseCursor() {
				public boolean moveToFirst() {
					return row;
				}

				public int getColumnIndex(String column) {
					return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
				}

				public String getString(int column) {
					return path;
				}

				public void close() {
				}
			});
		shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
	}
}
