// Stand-in for the image loader's configuration (com.a.a.*): holds universal-image-loader's ImageLoaderConfiguration.
package com.a.a.b;

public class g {
	final com.nostra13.universalimageloader.core.ImageLoaderConfiguration config;

	g(com.nostra13.universalimageloader.core.ImageLoaderConfiguration config) {
		this.config = config;
	}
}
