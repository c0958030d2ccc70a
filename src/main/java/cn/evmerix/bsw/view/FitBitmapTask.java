/*
 * A background task that fetches a bitmap through AsyncImageView.loadBitmap and, on the UI thread,
 * stretches it to the display size and then shrinks it to a fixed thumbnail. A placeholder is
 * shown first and stays whenever loading fails or the task was cancelled.
 */
package cn.evmerix.bsw.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.WindowManager;

import cn.evmerix.bsw.R;

import java.io.IOException;

class FitBitmapTask extends AsyncTask<String, Integer, Bitmap> {

	/**
	 * Set in onCancelled and checked both before loading and before applying the result.
	 */
	private boolean cancelled;
	AsyncImageView owner;

	@Override
	protected void onCancelled() {
		System.out.println("async load imgae cancel");
		cancelled = true;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap result = null;
		if (!cancelled) {
			String url = params[0];
			// Execution needs two parameters, the URL and the cache file name; a null name skips
			// the disk cache.
			String fileName = params[1];
			try {
				result = owner.loadBitmap(url, fileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		applyScaledBitmap(result);
	}

	protected void applyScaledBitmap(Bitmap result) {
		// The failure image goes up first and is replaced only by a successful result.
		owner.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.update_failed_pic));
		if (!cancelled && result != null) {
			int originWidth = result.getWidth();
			int originHeight = result.getHeight();

			WindowManager windowManager = (WindowManager) owner.context
					.getSystemService(Activity.WINDOW_SERVICE);
			int newWidth = windowManager.getDefaultDisplay().getWidth();
			int newHeight = windowManager.getDefaultDisplay().getHeight();

			// 第一步：根据目标视图大小，计算缩放比例
			Matrix matrix = new Matrix();
			// 第二步：利用Matrix缩放图片
			matrix.postScale((float) newWidth / originWidth, (float) newHeight
					/ originHeight);
			// A 400x300 image on a 1080x1920 display is scaled by 2.7 and 6.4 to 1080x1920,
			// ignoring aspect ratio.
			Bitmap bitmap = Bitmap.createBitmap(result, 0, 0, originWidth,
					originHeight, matrix, true);
			// 判断是否是大的缩放，否则是小的
			if (owner.useLargeSize) {
				// The screen-sized copy is then resized to a fixed thumbnail, whatever its shape.
				bitmap = Bitmap.createScaledBitmap(bitmap, 125, 112, true);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, 85, 73, true);
			}
			owner.setImageBitmap(bitmap);
		}
	}
}
