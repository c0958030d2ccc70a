/*
 * Runs a barcode scanner screen. It opens the camera once the preview surface exists, passes
 * decoding to a CaptureHandler, and shows each decoded text in a text view and in a dialog. The
 * hasSurface flag connects the surface callbacks to onResume, so the camera opens from whichever
 * of the two happens last. onPause stops the handler and closes the camera driver, and onResume
 * opens them again. onBackPressed calls that same pair to restart scanning after a result.
 */
package cn.evmerix.bsw.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.manager.ActivityStack;
import cn.evmerix.bsw.camera.CameraManager;
import cn.evmerix.bsw.decode.CaptureHandler;
import cn.evmerix.bsw.decode.InactivityTimer;
import cn.evmerix.bsw.view.ViewfinderView;

import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * The activity scanner.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
	Context context;
	
	/**
	 * Created in initCamera only after the driver opens, and set to null in onPause, so it is
	 * non-null only while the camera is running. ViewfinderClickListener reads it directly.
	 */
	CaptureHandler captureHandler;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	
	private ViewfinderView viewfinderView;
	private TextView resultTextView;
	/**
	 * True between surfaceCreated and surfaceDestroyed. It tells onResume whether it can open the
	 * camera now or must wait for the callback.
	 */
	private boolean hasSurface;
	
	private Vector decodeFormats;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;

		//防止锁屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_camera);
		
		ActivityStack.getInstance().addActivity(this);

		// 初始化 CameraManager
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		viewfinderView.setOnClickListener(new ViewfinderClickListener(this));
		resultTextView = (TextView) findViewById(R.id.result_text_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// A surface that survived a pause is still valid, so the camera opens at once. Otherwise
		// surfaceCreated opens it later through the callback added here.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		// The beep is turned off in silent or vibrate ringer modes. The flag is recomputed on
		// every resume, so a ringer change takes effect after the next resume.
		playBeep = true;
		// 非正常铃声模式时不播放提示音
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			// Stops decoding before the driver is closed. Setting the field to null lets
			// initCamera build a fresh handler on the next resume.
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.getInstance().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// With no result shown, back asks whether to exit. With a result shown, back clears the
		// text and runs onPause then onResume, which closes and reopens the camera so scanning
		// starts again.
		if (resultTextView.getText().equals("")) {
			new AlertDialog.Builder(this)
			.setMessage("确认退出？")
	        .setPositiveButton("确定", new ExitClickListener(this))
			.setNegativeButton("取消", new StayClickListener(this))
			.create().show();
		} else {
			resultTextView.setText("");
			onPause();
			onResume();
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		// If the driver fails to open with an IOException or RuntimeException, the method returns
		// early and creates no handler, so the preview runs without decoding.
		try {
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}

		if (captureHandler == null) {
			captureHandler = new CaptureHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera twice if the callback fires again for a surface
		// already recorded.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	public void drawViewfinder() {
		viewfinderView.clearResultBitmap();
	}

	public void handleDecode(Result rawResult, Bitmap barcode) {
		// Reports activity to the inactivity timer, then beeps and vibrates before showing the
		// text. The beep plays only when playBeep is set and a media player exists; the vibration
		// lasts 200 ms.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String result = rawResult.getText();
		//扫码结果放到文本框中
		resultTextView.setText(rawResult.getText());
		
		String buttonText = "确定";
		// Texts starting with htt or www get the label 前往浏览. OpenLinkClickListener matches that
		// label exactly to decide whether to open a browser, so any other text gets a plain
		// confirm button that does nothing.
		if (result.startsWith("htt") || result.startsWith("www")) {
			buttonText = "前往浏览";
		} 
		new AlertDialog.Builder(this)
		.setMessage(result)
		.setPositiveButton(buttonText, new OpenLinkClickListener(this, buttonText, result))
		.setNegativeButton("取消", new CancelClickListener(this))
		.create().show();
	}

	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200);
		}
	}
}
