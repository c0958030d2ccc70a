/*
 * Keeps the seven child views of one search result row so a recycled row needs no repeated
 * findViewById lookups.
 */
package cn.evmerix.bsw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DealSearchViewHolder {

	final DealSearchAdapter adapter;
	ImageView imageView;
	TextView titleView;
	TextView materialsView;
	TextView authorView;
	TextView weightView;
	TextView priceView;
	TextView popularityView;

	DealSearchViewHolder(DealSearchAdapter adapter) {
		this.adapter = adapter;
	}
}
