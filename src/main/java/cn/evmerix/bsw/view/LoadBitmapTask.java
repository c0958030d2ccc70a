/*
 * A background task that loads a bitmap through ImageCacheView.loadBitmap, then on the UI thread
 * scales it to BitmapSizes.bitmapWidth, shows it and records it in the shared URL cache. It
 * expects two parameters, the URL and the cache file name, and shows a placeholder image that a
 * cancelled or failed load leaves in place.
 */
package cn.evmerix.bsw.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import cn.evmerix.bsw.R;

import java.io.IOException;

class LoadBitmapTask extends AsyncTask<String, Integer, Bitmap> {

	private boolean cancelled;
	ImageCacheView owner;
	/**
	 * Saved in doInBackground so that applyBitmap can use the same URL as the cache key.
	 */
	private String url;

	@Override
	protected void onCancelled() {
		System.out.println("async load imgae cancel");
		cancelled = true;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap result = null;
		if (!cancelled) {
			url = params[0];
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
		applyBitmap(result);
	}

	protected void applyBitmap(Bitmap result) {
		// The placeholder goes up first; a null or cancelled result leaves it showing.
		owner.setImageDrawable(owner.context.getResources().getDrawable(
				R.drawable.xiaolong_pmt));
		if (!cancelled && result != null) {
			Log.v("dssada", String.valueOf(ImageCacheView.targetWidth));
			// Scaled to the screen's width; scaleBitmap uses only that one. The scaled copy is
			// what gets cached.
			owner.currentBitmap = ImageCacheView.scaleBitmap(result,
					BitmapSizes.bitmapWidth, BitmapSizes.bitmapHeight);
			owner.setImageBitmap(owner.currentBitmap);
			owner.cacheBitmap(url, owner.currentBitmap);
		}

	}
}
