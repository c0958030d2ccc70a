/*
 * Lists friends from UserMyFriendBean entries, showing each friend's avatar through
 * ImageLoaderHelper and the username through a recycled UserFriendViewHolder. appendItems adds
 * further friends at the end and redraws. getItems exposes the list to callers.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.UserMyFriendBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;

import java.util.List;

public class UserFriendAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public UserFriendAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Returns the adapter's own list rather than a copy, so a caller that changes it must call
	 * notifyDataSetChanged.
	 */
	public List getItems() {
		return items;
	}

	/**
	 * Appends in the given order; every element must be a UserMyFriendBean or the cast throws.
	 */
	public void appendItems(List data) {
		for (int i = 0; i < data.size(); i++) {
			this.items.add((UserMyFriendBean) data.get(i));
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View newView;
		UserFriendViewHolder holder = new UserFriendViewHolder(this);

		// Four views are looked up once per inflated row and kept in the tag for reuse.
		if (convertView == null) {
			newView = View.inflate(this.context, R.layout.fragment_userfriend_item, null);
			
			holder.avatar = (ImageView) newView.findViewById(R.id.imageview_public_head);
			holder.nameView = (TextView) newView.findViewById(R.id.textview_userfriend_item_name);
			holder.timeView = (TextView) newView.findViewById(R.id.textview_userfriend_item_time);
			holder.usernameView = (TextView) newView.findViewById(R.id.textview_userfriend_item_username);

			newView.setTag(holder);
		} else {
			newView = convertView;
			holder = (UserFriendViewHolder) newView.getTag();
		}
		
		ImageLoaderHelper.displayExact(((UserMyFriendBean) this.items.get(position)).getImageUrl(), holder.avatar);

		holder.usernameView.setText(((UserMyFriendBean) this.items.get(position)).getFusername());

		return newView;
	}
}
