/*
 * Static helpers that load an image from a URL into an ImageView through the shared ImageLoader
 * singleton, which HandlerApplication initializes at start-up. display and displayExact differ
 * only in the scale type of the options they pass. Each call builds fresh options and a fresh
 * listener and stores them, along with the loader, in static fields that the next call overwrites.
 */
package cn.evmerix.bsw.upload;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cn.evmerix.bsw.R;

public class ImageLoaderHelper {


    private static ImageLoader imageLoader;
    private static DisplayImageOptions imageOptions;
    private static ImageLoadingListener listener;

    /**
     * The loading, empty-URI and failure states all show empty_photo. Images are cached in memory
     * and on disk, and a fade-in of 0 ms makes the bitmap appear at once. EXACTLY scales the image
     * down to the view's size but never up.
     */
    public static DisplayImageOptions exactOptions() {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.empty_photo)
                .showImageForEmptyUri(R.drawable.empty_photo)
                .showImageOnFail(R.drawable.empty_photo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(0)).imageScaleType(ImageScaleType.EXACTLY)
                .build();
        return imageOptions;
    }

    /**
     * This call does not block: the view shows empty_photo at once and receives the bitmap when
     * the load finishes.
     */
    public static void display(String url, ImageView imageView) {
        imageLoader = getImageLoader();
        imageLoader.displayImage(url, imageView, stretchedOptions(), createListener());
    }

    /**
     * Same settings as exactOptions except EXACTLY_STRETCHED, which also scales a smaller image up
     * to the target size.
     */
    public static DisplayImageOptions stretchedOptions() {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.empty_photo)
                .showImageForEmptyUri(R.drawable.empty_photo)
                .showImageOnFail(R.drawable.empty_photo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(0)).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();
        return imageOptions;
    }

    public static void displayExact(String url, ImageView imageView) {
        imageLoader = getImageLoader();
        imageLoader.displayImage(url, imageView, exactOptions(), createListener());
    }

    /**
     * Returns the library singleton and does not initialize it.
     */
    public static ImageLoader getImageLoader() {
        imageLoader = ImageLoader.getInstance();
        return imageLoader;
    }

    public static ImageLoadingListener createListener() {
        listener = new EmptyImageListener();
        return listener;
    }
}
