/*
 * Sets up the app process: when it starts, it configures the Universal Image Loader singleton with
 * a disk cache on external storage. It also keeps one static Handler that other code can read or
 * replace through an instance getter and setter.
 */
package cn.evmerix.bsw.bean;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

public class HandlerApplication extends Application {

    /**
     * The field is static, so every getHandler and setHandler call shares one value, and it stays
     * null until setHandler is first called.
     */
    public static Handler handler = null;

    public Handler getHandler() {
        return HandlerApplication.handler;
    }

    public void setHandler(Handler handler) {
        HandlerApplication.handler = handler;
    }

    @Override
    public void onCreate() {
        // The image loader is configured here, at process start, so the ImageLoader.getInstance()
        // calls in ImageLoaderHelper find it already initialized.
        initImageLoader(getApplicationContext());
        super.onCreate();
    }

    /**
     * 初始化ImageLoader
     *
     * @param context context
     */
    public static void initImageLoader(Context context) {
        // Cache files go under BSW/cache on external storage. Md5FileNameGenerator names each file
        // by an MD5 hash of its URI, and LIFO makes the loader start the newest queued request
        // first.
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "BSW/cache");

        // 创建ImageLoder配置参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                // 磁盘缓存目录
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        //初始化ImageLoder
        ImageLoader.getInstance().init(config);
    }
}
