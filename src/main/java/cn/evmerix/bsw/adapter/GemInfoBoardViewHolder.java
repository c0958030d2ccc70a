/*
 * Caches the four text views of one board row so recycled rows skip the lookups.
 */
package cn.evmerix.bsw.adapter;

import android.widget.TextView;

class GemInfoBoardViewHolder {

	final GemInfoBoardAdapter adapter;
	TextView titleView;
	TextView timeView;
	TextView authorView;
	TextView viewCountView;

	GemInfoBoardViewHolder(GemInfoBoardAdapter adapter) {
		this.adapter = adapter;
	}
}
