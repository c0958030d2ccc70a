package cn.evmerix.bsw.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.camera.CameraManager;
import cn.evmerix.bsw.search.CaptureActivity;
import cn.evmerix.bsw.view.ViewfinderResultCallback;

import com.google.zxing.Result;

import java.util.Vector;

/**
 * The scanner's main-thread handler: starts the preview and the decode thread, asks for frames
 * until one decodes, and hands the result to CaptureActivity.
 */
public final class CaptureHandler extends Handler {

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private DecodeState state;

	public CaptureHandler(CaptureActivity activity, Vector decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
				new ViewfinderResultCallback(activity.getViewfinderView()));
		decodeThread.start();
		state = DecodeState.SUCCESS;
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			// Focus again while scanning.
			if (state == DecodeState.PREVIEW) {
				CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
			}
		} else if (message.what == R.id.decode_succeeded) {
			state = DecodeState.SUCCESS;
			Bitmap barcode = message.getData().getParcelable(DecodeHandler.BARCODE_BITMAP);
			activity.handleDecode((Result) message.obj, barcode);
		} else if (message.what == R.id.decode_failed) {
			// Try the next frame.
			state = DecodeState.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		}
	}

	public void setState(DecodeState state) {
		this.state = state;
	}

	/**
	 * Scans again after a result: asks for a frame and for focus, and clears the viewfinder.
	 */
	public void restartPreviewAndDecode() {
		if (state == DecodeState.SUCCESS) {
			state = DecodeState.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
			activity.drawViewfinder();
		}
	}

	/**
	 * Stops the preview and waits for the decode thread to end, dropping results still queued.
	 */
	public void quitSynchronously() {
		state = DecodeState.DONE;
		CameraManager.get().stopPreview();
		Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
			// Go on closing.
		}
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}
}
