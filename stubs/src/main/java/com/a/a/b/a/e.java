// Stand-in for the image loader's scale types (com.a.a.*): named as universal-image-loader's ImageScaleType.
package com.a.a.b.a;

public enum e {
	EXACTLY, EXACTLY_STRETCHED
}
