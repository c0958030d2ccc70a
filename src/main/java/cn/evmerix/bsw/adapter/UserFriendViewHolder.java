/*
 * Caches the avatar and three text views of one friend row, kept as the row's tag.
 */
package cn.evmerix.bsw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserFriendViewHolder {

	final UserFriendAdapter adapter;
	ImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView usernameView;

	UserFriendViewHolder(UserFriendAdapter adapter) {
		this.adapter = adapter;
	}
}
