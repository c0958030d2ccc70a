/*
 * Holds an ImageAdapter reference, fixed at construction, and one ImageView.
 */
package cn.evmerix.bsw.adapter;

import android.widget.ImageView;

class ImageHolder {

	final ImageAdapter adapter;
	ImageView image;

	ImageHolder(ImageAdapter adapter) {
		this.adapter = adapter;
	}
}
