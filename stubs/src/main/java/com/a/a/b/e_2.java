// Stand-in for the image loader's display options builder (com.a.a.*): hands on to universal-image-loader's.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** Image while loading. */
	public e_2 a(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	/** Image for an empty address. */
	public e_2 b(int imageRes) {
		builder.showImageForEmptyUri(imageRes);
		return this;
	}

	/** Image when loading fails. */
	public e_2 c(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	/** Memory cache. */
	public e_2 a(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	/** Disk cache. */
	public e_2 b(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	public e_2 a(com.a.a.b.c.b displayer) {
		builder.displayer(displayer);
		return this;
	}

	public e_2 a(com.a.a.b.a.e scaleType) {
		builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}
