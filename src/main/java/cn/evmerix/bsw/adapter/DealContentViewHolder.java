/*
 * Holds the child views of one post row, looked up once when the row is inflated and kept as the
 * row's tag for reuse.
 */
package cn.evmerix.bsw.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DealContentViewHolder {

	final DealContentAdapter adapter;
	ImageView avatar;
	TextView authorView;
	TextView timeView;
	LinearLayout textContainer;
	LinearLayout imageContainer;
	Button replyButton;

	DealContentViewHolder(DealContentAdapter adapter) {
		this.adapter = adapter;
	}
}
