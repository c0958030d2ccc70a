// Stand-in for the image loader's configuration builder (com.a.a.*): hands on to universal-image-loader's.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class h {
	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Thread pool size. */
	public h a(int threads) {
		builder.threadPoolSize(threads);
		return this;
	}

	/** Keeps one size of each image in memory. */
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public h a(com.a.a.a.a.a.c diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	public h a(com.a.a.a.a.b.c fileNameGenerator) {
		builder.diskCacheFileNameGenerator(fileNameGenerator);
		return this;
	}

	public h a(com.a.a.b.a.j order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	public g b() {
		return new g(builder.build());
	}
}
