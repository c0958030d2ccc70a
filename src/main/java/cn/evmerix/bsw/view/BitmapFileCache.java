package cn.evmerix.bsw.view;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes downloaded bitmaps to the Cache1 folder under external storage, where AsyncImageView and
 * ImageCacheView look for them by file name.
 */
public class BitmapFileCache {

	private String cacheDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/Cache1";

	/**
	 * A null bitmap or a failed write leaves no file, so the callers fall back to the downloaded
	 * bitmap.
	 */
	public void saveBitmap(String fileName, Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		File file = new File(cacheDir, fileName);
		file.getParentFile().mkdirs();
		try {
			OutputStream outputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.close();
		} catch (IOException e) {
			file.delete();
		}
	}
}
