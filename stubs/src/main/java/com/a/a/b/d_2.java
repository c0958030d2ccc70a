// Stand-in for the image loader's display options (com.a.a.*): holds universal-image-loader's DisplayImageOptions.
package com.a.a.b;

public class d_2 {
	final com.nostra13.universalimageloader.core.DisplayImageOptions options;

	d_2(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
		this.options = options;
	}
}
