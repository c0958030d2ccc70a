package cn.evmerix.bsw.bean;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.a.a.a.a.b.c;
import com.a.a.b.a.j;
import com.a.a.b.f;
import com.a.a.b.g;
import com.a.a.b.h;

import java.io.File;

/**
 * Application subclass whose onCreate configures the image loader with a disk cache before any
 * screen can ask for an image.
 */
public class HandlerApplication extends Application {

    /**
     * Process-wide Handler slot reached through the getter and setter; it stays null until
     * setHandler is called.
     */
    public static Handler hand = null;

    public Handler getHandler() {
        return HandlerApplication.hand;
    }

    public void setHandler(Handler handler) {
        HandlerApplication.hand = handler;
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the loader configuration is in place first.
        initImageLoader(getApplicationContext());
        super.onCreate();
    }

    /**
     * 初始化ImageLoader
     *
     * @param context context
     */
    public static void initImageLoader(Context context) {
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "BSW/cache");

        // 创建ImageLoder配置参数
        g config = new h(context)
                .a(3)
                .a()
                // 磁盘缓存目录
                .a(new com.a.a.a.a.a.c(cacheDir))
                .a(new c())
                .a(j.LIFO)
                .b();
        //初始化ImageLoder
        f.a().a(config);
    }
}
