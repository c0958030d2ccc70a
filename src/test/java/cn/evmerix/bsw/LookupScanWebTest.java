/*
 * Exercises the certificate look-up list, the QR scanner and the two web sections through their
 * screens under Robolectric. Web pages never load for real: pageLoads plays the web engine's part
 * by pushing the last requested URL into the shadow history and reporting 100% progress, which
 * also hides the loading dialog. The scanner test feeds synthetic NV21 camera frames built by
 * frame, one of them holding a QR code, and pumps the main looper until the decoded text appears.
 */
package cn.evmerix.bsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evmerix.bsw.camera.CameraManager;
import cn.evmerix.bsw.search.CaptureActivity;
import cn.evmerix.bsw.search.DiplomaSearchActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** Certificate look-up, the QR scanner, gem-says and the wiki, driven through their screens. */
public class LookupScanWebTest extends AppTestBase {
	/**
	 * The gem-says start page; also the text encoded into the scanned QR code, so one constant
	 * checks both features.
	 */
	private static final String SAY = "http://app.maker.example/shuo/index.php/wap/";

	/** The web engine's part: the page asked for last enters the history and finishes loading. */
	private static void pageLoads(WebView web) {
		ShadowWebView shadow = shadowOf(web);
		// Pushing the URL into history is what later lets the back and forward buttons move
		// between pages.
		shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
		// 100 is full progress; the loading dialog is expected to close on it.
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		idle();
	}

	/** The loading dialog shows until the page asked for last has loaded, then hides. */
	private static void pageLoadsBehindDialog(WebView web) {
		// Takes the newest dialog as the loading dialog, so it must be called right after the page
		// was asked for and before any other dialog opens.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		pageLoads(web);
		assertFalse(loading.isShowing());
	}

	@Test
	public void lookupRowOpensInstitutePageAndBackReturns() throws Exception {
		DiplomaSearchActivity lookup = Robolectric.buildActivity(DiplomaSearchActivity.class).setup().get();
		ListView list = lookup.findViewById(R.id.list_view);
		// One extra row ahead of nine look-up entries.
		assertEquals(1 + 9, list.getCount());
		// The row view comes from the adapter at position 6 rather than from the screen, so it
		// works without a layout pass.
		TextView row = (TextView) list.getAdapter().getView(6, null, list).findViewById(R.id.textview_deallook_town_name);
		assertEquals("GIA证书查询", row.getText().toString());
		list.performItemClick(row, 6, 6);
		// The row opens a host activity; the page itself is its current tab.
		Activity page = tab(open(next(lookup)));
		assertEquals("GIA证书查询", text(page, R.id.title_text_view));
		WebView web = page.findViewById(R.id.root_view);
		assertEquals("http://app.maker.example/search/gia.html", shadowOf(web).getLastLoadedUrl());
		pageLoadsBehindDialog(web);
		page.findViewById(R.id.back_button).performClick();
		assertTrue(page.isFinishing());
		assertFalse(lookup.isFinishing());
	}

	/** An NV21 preview frame: white, with the QR code of text (if any) in the middle. */
	private static byte[] frame(Camera.Size size, String text) throws Exception {
		int w = size.width, h = size.height;
		// NV21 is a full-size luma plane followed by interleaved chroma at quarter resolution, so
		// the size is w*h*3/2; e.g. 640x480 gives 307200 + 153600 = 460800 bytes.
		byte[] nv21 = new byte[w * h * 3 / 2];
		// 0x80 is neutral chroma, so the frame has no colour.
		Arrays.fill(nv21, (byte) 0x80);
		// Only the luma plane is set to white; chroma stays at 0x80.
		Arrays.fill(nv21, 0, w * h, (byte) 0xff);
		if (text != null) {
			// The code's side is two fifths of the shorter edge, e.g. 480 gives 192 pixels, large
			// enough to read and small enough to fit.
			int side = Math.min(w, h) * 2 / 5;
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
			// Centres the matrix, using its real size in case the writer returns a different size
			// from the one asked for.
			int left = (w - code.getWidth()) / 2, top = (h - code.getHeight()) / 2;
			for (int y = 0; y < code.getHeight(); y++) {
				for (int x = 0; x < code.getWidth(); x++) {
					if (code.get(x, y)) {
						// A set module becomes black luma at its pixel; the row stride of the luma
						// plane is w.
						nv21[(top + y) * w + left + x] = 0;
					}
				}
			}
		}
		return nv21;
	}

	@Test
	public void scanShowsQrTextOpensLinkAndAsksBeforeLeaving() throws Exception {
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		SurfaceView preview = scanner.findViewById(R.id.preview_view);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		// Iterates over a copy so a callback that changes the holder's callback list does not
		// break the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		// Reads the camera out of the manager by field name, since the test needs it to feed
		// preview frames.
		Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
		assertTrue(shadowOf(camera).isPreviewing());
		Camera.Size size = camera.getParameters().getPreviewSize();
		// A frame without a code, then the code held in front of the camera until it is read.
		shadowOf(camera).invokePreviewCallback(frame(size, null));
		byte[] withCode = frame(size, SAY);
		TextView result = scanner.findViewById(R.id.result_text_view);
		// Up to 250 tries 20 ms apart, about 5 s in all; each try feeds the frame, waits, then
		// runs the main looper so a decoded result can reach the text view, and stops as soon as
		// text shows.
		for (int i = 0; i < 250 && result.getText().length() == 0; i++) {
			shadowOf(camera).invokePreviewCallback(withCode);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(SAY, result.getText().toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(SAY, shadowOf(dialog).getMessage().toString());
		// Accepting the dialog starts an ACTION_VIEW intent for the scanned URL.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent browse = next(scanner);
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(SAY, browse.getDataString());

		// Back first clears the result and scans again, then asks before leaving.
		scanner.onBackPressed();
		assertEquals("", result.getText().toString());
		// Read again because scanning restarts after back, and the manager's camera field may now
		// hold another instance.
		camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
		assertTrue(shadowOf(camera).isPreviewing());
		// With the result already cleared, the second back asks for confirmation instead.
		scanner.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出？", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void gemSaysLinksStayInPageAndButtonsWalkHistory() throws Exception {
		Activity say = openTab("say");
		assertEquals("宝石说", text(say, R.id.title_tv));
		WebView web = say.findViewById(R.id.net_webView);
		assertEquals(SAY, shadowOf(web).getLastLoadedUrl());
		pageLoadsBehindDialog(web);
		String topic = SAY + "topic/1";
		// Returning true means the page handles the link itself, and the URL is loaded in the same
		// web view.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, topic));
		idle();
		assertEquals(topic, shadowOf(web).getLastLoadedUrl());
		// No activity was started by the host, so the link did not leave the app's page.
		assertNull(shadowOf(say.getParent()).getNextStartedActivity());
		// The topic page enters history, giving the back and forward buttons two entries to move
		// between.
		pageLoads(web);
		say.findViewById(R.id.back_title_bn).performClick();
		assertEquals(SAY, web.getOriginalUrl());
		say.findViewById(R.id.fwd_title_bn).performClick();
		assertEquals(topic, web.getOriginalUrl());
	}

	@Test
	public void gemSaysWithoutNetworkShowsToast() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the section must warn and not load any URL.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity say = openTab("say");
		assertEquals("请检查网络是否正常！", toast());
		assertNull(shadowOf((WebView) say.findViewById(R.id.net_webView)).getLastLoadedUrl());
	}

	@Test
	public void wikiLoadsWithLoadingDialog() throws Exception {
		Activity wiki = openTab("baike");
		assertEquals("珠宝百科", text(wiki, R.id.title_tv));
		WebView web = wiki.findViewById(R.id.net_webView);
		assertEquals("http://www.gemsite.example/wiki", shadowOf(web).getLastLoadedUrl());
		pageLoadsBehindDialog(web);
	}
}
