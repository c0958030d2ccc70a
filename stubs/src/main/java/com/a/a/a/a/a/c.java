// Stand-in for the image loader's disk cache (com.a.a.*): universal-image-loader's UnlimitedDiskCache.
package com.a.a.a.a.a;

import java.io.File;

public class c extends com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache {
	public c(File cacheDir) {
		super(cacheDir);
	}
}
