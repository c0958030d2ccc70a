/*
 * Lists public messages from UserPublicMessageBean entries in the friend row layout, with the
 * username text view carrying the message. prependItems places new messages before the existing
 * ones. getView fills the avatar, the HTML-rendered message, the time and the name through a
 * recycled UserPublicViewHolder.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.UserPublicMessageBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class UserPublicMessageAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public UserPublicMessageAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public List getItems() {
		return items;
	}

	/**
	 * The new list holds data first, then the current items in order, and replaces the field
	 * before notifying. A caller holding a list from getItems keeps the old one.
	 */
	public void prependItems(List data) {
		List newData = new ArrayList();

		for (int i = 0; i < data.size(); i++) {
			newData.add((UserPublicMessageBean) data.get(i));
		}

		for (int i = 0; i < this.items.size(); i++) {
			newData.add((UserPublicMessageBean) this.items.get(i));
		}

		this.items = newData;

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
		UserPublicViewHolder holder = new UserPublicViewHolder(this);

		// The holder built above is only kept for a newly inflated row; a reused row gets its
		// holder from the tag.
		if (convertView == null) {
			newView = View.inflate(this.context, R.layout.fragment_userfriend_item, null);

			holder.avatar = (ImageView) newView.findViewById(R.id.imageview_public_head);
			holder.nameView = (TextView) newView.findViewById(R.id.textview_userfriend_item_name);
			holder.timeView = (TextView) newView.findViewById(R.id.textview_userfriend_item_time);
			holder.messageView = (TextView) newView.findViewById(R.id.textview_userfriend_item_username);

			newView.setTag(holder);
		} else {
			newView = convertView;
			holder = (UserPublicViewHolder) newView.getTag();
		}

		ImageLoaderHelper.displayExact(((UserPublicMessageBean) this.items.get(position)).getImage(), holder.avatar);

		// Html.fromHtml turns markup in the message into styled text instead of showing the tags
		// literally.
		holder.messageView.setText(Html.fromHtml(((UserPublicMessageBean) this.items.get(position)).getMessage()));
		holder.timeView.setText(((UserPublicMessageBean) this.items.get(position)).getTime());
		holder.nameView.setText(((UserPublicMessageBean) this.items.get(position)).getName());

		return newView;
	}
}
