/*
 * Loads an image for an ImageView subclass from a URL, optionally through a file in the Cache1
 * folder under external storage. FitBitmapTask calls loadBitmap on its background thread and then
 * scales the result onto this view. Every setImage override, like cancelLoad, first cancels any
 * pending task, so a late download does not replace a newer image.
 */
package cn.evmerix.bsw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class AsyncImageView extends ImageView {

    /**
     * Pending background load; cancelling it with cancel(true) makes AsyncTask run onCancelled
     * instead of onPostExecute, and nulling it keeps a second cancel from happening.
     */
    private FitBitmapTask loadTask;
    /**
     * FitBitmapTask reads this to pick the final size: 125x112 when true, 85x73 otherwise.
     */
    boolean useLargeSize;
    private String cacheDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    private long cacheLiveTime = 30 * 60;
    Context context;

    public AsyncImageView(final Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    public AsyncImageView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AsyncImageView(final Context context) {
        super(context);
        this.context = context;
    }

    /**
     * With no fileName the image is decoded straight from the network. Otherwise a missing cache
     * file is downloaded, handed to BitmapFileCache and then read back from disk. Any IOException
     * reaches the calling task, which logs it.
     */
    final Bitmap loadBitmap(String url, String fileName) throws IOException {
        Bitmap bitmap = null;
        InputStream inputStream;
        if (fileName == null) {
            inputStream = openStream(url);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } else {
            // The path holds a doubled separator, for example root + "//Cache1/a.png"; the cache
            // write and the re-check below build the same string.
            File file = new File(cacheDir + '/' + "/Cache1" + '/' + fileName);

            if (!file.exists()) {
                inputStream = new URL(url).openStream();
                BitmapDrawable bitmapDrawable = new BitmapDrawable(inputStream);
                inputStream.close();

                BitmapFileCache diskCache = new BitmapFileCache();

                diskCache.saveBitmap(fileName, bitmapDrawable.getBitmap());

                // After saveBitmap the file is checked again; if it is absent or not readable and
                // writable, the in-memory download is returned instead.
                file = new File(cacheDir + '/' + "/Cache1" + '/' + fileName);

                // Fall back to the downloaded bitmap when the cache file is unusable
                if (file == null || !file.exists() || !file.canWrite()
                        || !file.canRead()) {

                    return bitmapDrawable.getBitmap();
                }
            }
            // Reached for a cache hit or a successful save; decoding goes through the file in both
            // cases.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }

        return bitmap;
    }

    private InputStream openStream(String url) throws IOException {
        URL domainURL = new URL(url);
        URLConnection con = domainURL.openConnection();
        // Waits 25000 ms to connect and 90000 ms between reads before throwing.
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

    /**
     * Stores milliseconds, so 90 becomes 90000; 0 stores 0, and a negative value leaves the
     * current value unchanged.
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
        // Same effect as cancelLoad, done inline before the drawable is shown.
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
}
