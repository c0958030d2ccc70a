/*
 * Caches the avatar, name, time and message text views of one public message row for reuse.
 */
package cn.evmerix.bsw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserPublicViewHolder {

	final UserPublicMessageAdapter adapter;
	ImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView messageView;

	UserPublicViewHolder(UserPublicMessageAdapter adapter) {
		this.adapter = adapter;
	}
}
