// Stand-in for the image loader (com.a.a.*): hands on to universal-image-loader's ImageLoader.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f {
	private static final f instance = new f();

	public static f a() {
		return instance;
	}

	public void a(g config) {
		ImageLoader.getInstance().init(config.config);
	}

	public void a(String uri, ImageView imageView, d_2 options, com.a.a.b.a.d listener) {
		ImageLoader.getInstance().displayImage(uri, imageView, options.options, listener);
	}
}
