/*
 * Caches the three text views of one hot-list row for reuse.
 */
package cn.evmerix.bsw.adapter;

import android.widget.TextView;

class GemHotViewHolder {

	final GemHotAdapter adapter;
	TextView titleView;
	TextView authorView;
	TextView viewCountView;

	GemHotViewHolder(GemHotAdapter adapter) {
		this.adapter = adapter;
	}
}
