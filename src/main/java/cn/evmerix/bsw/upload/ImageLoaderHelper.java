package cn.evmerix.bsw.upload;

import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.e_2;

/**
 * Static display helpers. Each call rebuilds the options and the listener, and the static fields
 * only keep the most recent ones.
 */
public class ImageLoaderHelper {


    private static com.a.a.b.f imageLoader;
    private static d_2 imageOptions;
    private static com.a.a.b.a.d listener;

    /**
     * Same resource id and flags as stretchedOptions; only the scale type differs.
     */
    public static d_2 exactOptions() {
        imageOptions = new e_2()
                .a(2130837561)
                .b(2130837561)
                .c(2130837561)
                .a(true)
                .b(true)
                .a(new com.a.a.b.c.b(0)).a(com.a.a.b.a.e.EXACTLY)
                .a();
        return imageOptions;
    }

    public static void display(String url, ImageView imageView) {
        imageLoader = getImageLoader();
        imageLoader.a(url, imageView, stretchedOptions(), createListener());
    }

    public static d_2 stretchedOptions() {
        imageOptions = new e_2()
                .a(2130837561)
                .b(2130837561)
                .c(2130837561)
                .a(true)
                .b(true)
                .a(new com.a.a.b.c.b(0)).a(com.a.a.b.a.e.EXACTLY_STRETCHED)
                .a();
        return imageOptions;
    }

    public static void displayStretched(String url, ImageView imageView) {
        imageLoader = getImageLoader();
        imageLoader.a(url, imageView, exactOptions(), createListener());
    }

    public static com.a.a.b.f getImageLoader() {
        imageLoader = com.a.a.b.f.a();
        return imageLoader;
    }

    /**
     * A fresh listener is created for every display call.
     */
    public static com.a.a.b.a.d createListener() {
        listener = new EmptyImageListener();
        return listener;
    }
}
