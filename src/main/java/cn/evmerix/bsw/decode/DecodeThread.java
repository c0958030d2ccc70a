/*
 * Runs a dedicated looper thread that owns the DecodeHandler used for barcode decoding. The
 * constructor builds the hint table from the requested formats, character set and result-point
 * callback. run() creates the handler on the new thread and then opens a one-count latch.
 * getHandler() blocks any caller on that latch, so the handler is only handed out once it exists
 * and is bound to this thread's looper.
 */
package cn.evmerix.bsw.decode;

import android.os.Handler;
import android.os.Looper;

import cn.evmerix.bsw.search.CaptureActivity;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread
{

	private final CaptureActivity activity;
	private final Hashtable hints;
	private Handler handler;
	private final CountDownLatch readyLatch;

	DecodeThread(CaptureActivity activity, Vector decodeFormats, String characterSet, ResultPointCallback resultPointCallback)
	{
		this.activity = activity;
		readyLatch = new CountDownLatch(1);
		hints = new Hashtable(3);
		// A null or empty format list falls back to the 1D, QR and Data Matrix format sets
		// combined.
		if (decodeFormats == null || decodeFormats.isEmpty())
		{
			decodeFormats = new Vector();
			decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null)
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
	}

	Handler getHandler()
	{
		try
		{
			readyLatch.await();
		}
		catch (InterruptedException interruptedexception) { }
		return handler;
	}

	public void run()
	{
		Looper.prepare();
		// The handler must be created after Looper.prepare() so it binds to this thread's looper;
		// counting down only after the assignment guarantees waiters see a non-null handler.
		handler = new DecodeHandler(activity, hints);
		readyLatch.countDown();
		// Blocks here, dispatching messages to the handler until the looper quits.
		Looper.loop();
	}
}
