/*
 * An ImageView subclass that downloads images, keeps a file copy under external storage and scales
 * them by width. LoadBitmapTask calls loadBitmap off the UI thread, scales the result with
 * scaleBitmap, shows it, and registers it through cacheBitmap. That registry is the static
 * URL-keyed map DealContentBean.imageCache, shared with every other user of that map. clearCache
 * recycles every bitmap still held there and empties it.
 */
package cn.evmerix.bsw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import cn.evmerix.bsw.bean.DealContentBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

public class ImageCacheView extends ImageView {

	private LoadBitmapTask loadTask;
	private String cacheDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	private long cacheLiveTime = 30 * 60;
	Context context;
	/**
	 * Static, so setTargetSize on any instance changes the value for all of them.
	 */
	static int targetWidth;
	private static int targetHeight;
	Bitmap currentBitmap;

	/**
	 * Uniform scale from width only; newHeight plays no part. A width of 800 with newWidth 480
	 * gives 0.6, so 800x600 becomes 480x360. Ratios below 0.1, including newWidth 0, leave the
	 * size unchanged. Ratios above 2 are capped at 2.
	 */
	public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		int height = origin.getHeight();
		int width = origin.getWidth();
		float scaleWidth = ((float) newWidth) / width;
		Matrix matrix = new Matrix();
		if (scaleWidth < 0.1) {
			matrix.postScale(1f, 1f);
		} else if (scaleWidth > 2) {
			matrix.postScale(2f, 2f);
		} else {
			matrix.postScale(scaleWidth, scaleWidth);
		}

		Log.v("dsa", String.valueOf(scaleWidth));
		Bitmap newBM = origin;
		// If createBitmap throws, the unscaled origin is returned.
		try {
			newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
					true);
		} catch (Exception e) {
			Log.v("error", e.getMessage());
		}
		return newBM;
	}

	/**
	 * A missing cache file is fetched twice. The first stream is copied to cacheDir/fileName. The
	 * second is decoded and passed to BitmapFileCache. The bitmap is then read from the copied
	 * file unless that copy or the Cache1 file is unusable.
	 */
	Bitmap loadBitmap(String url, String fileName) throws IOException {
		InputStream inputStream;
		Bitmap bitmap = null;
		if (fileName == null) {
			inputStream = openStream(url);
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		} else {
			File file = new File(cacheDir + '/' + "/Cache1" + '/' + fileName);
			if (!file.exists()) {
				inputStream = openStream(url);
				File writtenFile = writeStreamToFile(inputStream, fileName);
				inputStream.close();
				// This second fetch uses URL.openStream, so the timeouts set in openStream do not
				// apply.
				inputStream = new URL(url).openStream();
				BitmapDrawable bitmapDrawable = new BitmapDrawable(inputStream);
				inputStream.close();
				BitmapFileCache diskCache = new BitmapFileCache();

				diskCache.saveBitmap(fileName, bitmapDrawable.getBitmap());
				file = new File(cacheDir + '/' + "/Cache1" + '/' + fileName);
				if (writtenFile == null || file == null || !file.exists() || !file.canWrite()
						|| !file.canRead()) {
					return bitmapDrawable.getBitmap();
				}
				bitmap = BitmapFactory.decodeFile(writtenFile.getAbsolutePath());
			} else {
				try {
					bitmap = BitmapFactory.decodeFile(cacheDir + '/'
							+ "/Cache1" + '/' + fileName);
				} catch (Exception e) {
					// A failed full decode of the cached file is retried at inSampleSize 4, which
					// quarters each side, so 2000x1600 decodes to 500x400.
					inputStream = new FileInputStream(cacheDir + '/' + "/Cache1" + '/'
							+ fileName);
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 4;
					bitmap = BitmapFactory.decodeStream(inputStream, null,
							options);
					inputStream.close();
				}
			}
		}
		return bitmap;
	}

	/**
	 * Writes into cacheDir itself, not Cache1. A null stream, or a createNewFile that fails, gives
	 * null; an exception during the copy is printed and the file is still returned.
	 */
	private File writeStreamToFile(InputStream inputStream, String filename) {
		File file = null;
		if (inputStream != null) {
			file = new File(cacheDir + '/' + filename);
			try {
				// An existing regular file is deleted so that createNewFile can succeed.
				file.getParentFile().mkdirs();
				if (file.exists()) {
					if (file.isFile()) {
						file.delete();
					}
				}
				if (file.createNewFile()) {
					OutputStream outputStream = new FileOutputStream(file);
					byte[] buf = new byte[4096];
					int len;
					while ((len = inputStream.read(buf)) != -1) {
						outputStream.write(buf, 0, len);
					}
					outputStream.flush();
					outputStream.close();
				} else {
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	private InputStream openStream(String url) throws IOException {
		URL domainURL = new URL(url);
		URLConnection con = domainURL.openConnection();
		con.setConnectTimeout(1000 * 25);
		con.setReadTimeout(1000 * 90);
		return con.getInputStream();
	}

	public void cancelLoad() {
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	public void setTargetSize(int width, int height) {
		targetWidth = width;
		targetHeight = height;
	}

	/**
	 * The first bitmap stored for a URL is kept, and later ones are ignored. The soft reference
	 * lets the collector drop the entry's bitmap under memory pressure.
	 */
	public void cacheBitmap(String url, Bitmap bitmap) {
		if (!DealContentBean.imageCache.containsKey(url)) {
			SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(
					bitmap);
			DealContentBean.imageCache.put(url, softBitmap);
		}
	}

	/**
	 * Entries whose soft reference was already cleared are skipped; the rest are recycled before
	 * the map is emptied.
	 */
	public void clearCache() {
		if (DealContentBean.imageCache != null) {
			Log.v("imageCacheimageCache",
					String.valueOf(DealContentBean.imageCache.size()));
			Iterator iter = DealContentBean.imageCache.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				SoftReference<Bitmap> validValue = (SoftReference<Bitmap>) entry
						.getValue();
				Bitmap bm = validValue.get();
				if (bm != null) {
					bm.recycle();
				}

			}
			DealContentBean.imageCache.clear();
		}

	}

	/**
	 * Takes seconds and stores milliseconds: 90 becomes 90000, 0 stays 0, and a negative value is
	 * ignored.
	 */
	public void setCacheLiveTime(long seconds) {
		if (seconds == 0) {
			cacheLiveTime = 0;
		} else if (seconds >= 0) {
			cacheLiveTime = seconds * 1000;
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		cancelLoad();
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}

		super.setImageDrawable(drawable);
	}

	@Override
	public void setImageResource(int resId) {
		cancelLoad();
		super.setImageResource(resId);
	}

	@Override
	public void setImageURI(Uri uri) {
		cancelLoad();
		super.setImageURI(uri);
	}

	public ImageCacheView(Context context) {
		super(context);
		this.context = context;
	}
}
