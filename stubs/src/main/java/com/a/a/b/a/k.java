// Stand-in for the image loader's empty loading listener (com.a.a.*): hands universal-image-loader's callbacks to a(..).
package com.a.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

public class k extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener implements d {

	public void a(String imageUri, View view) {
	}

	public void a(String imageUri, View view, Bitmap bitmap) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		a(imageUri, view);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		a(imageUri, view, bitmap);
	}
}
