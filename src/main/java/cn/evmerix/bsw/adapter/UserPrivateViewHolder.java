/*
 * Caches the avatar, name, time and message text views of one private message row for reuse.
 */
package cn.evmerix.bsw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserPrivateViewHolder {

	final UserPrivateMessageAdapter adapter;
	ImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView contentView;

	UserPrivateViewHolder(UserPrivateMessageAdapter adapter) {
		this.adapter = adapter;
	}
}
