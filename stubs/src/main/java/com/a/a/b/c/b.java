// Stand-in for the image loader's bitmap displayer (com.a.a.*): universal-image-loader's FadeInBitmapDisplayer.
package com.a.a.b.c;

public class b extends com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer {
	public b(int durationMillis) {
		super(durationMillis);
	}
}
