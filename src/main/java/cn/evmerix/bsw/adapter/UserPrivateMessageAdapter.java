/*
 * Lists private messages from UserMyPrivateBean entries, reusing the friend row layout; its
 * username text view shows the message text. prependItems puts newly fetched messages ahead of the
 * current ones by building a new list. getView fills the avatar, text and time. The sender name
 * becomes a fixed label when the author id matches PrefsStore.getUid().
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.bean.UserMyPrivateBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class UserPrivateMessageAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public UserPrivateMessageAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public List getItems() {
		return items;
	}

	/**
	 * Builds a fresh list of data followed by the old items, then swaps it in: old [a, b] and data
	 * [x] give [x, a, b]. A list obtained earlier from getItems no longer tracks the adapter after
	 * this call.
	 */
	public void prependItems(List data) {
		List newData = new ArrayList();

		for (int i = 0; i < data.size(); i++) {
			newData.add((UserMyPrivateBean) data.get(i));
		}

		for (int i = 0; i < this.items.size(); i++) {
			newData.add((UserMyPrivateBean) this.items.get(i));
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
		UserPrivateViewHolder holder = new UserPrivateViewHolder(this);

		if (convertView == null) {
			newView = View.inflate(this.context, R.layout.fragment_userfriend_item, null);

			holder.avatar = (ImageView) newView.findViewById(R.id.imageview_public_head);
			holder.nameView = (TextView) newView.findViewById(R.id.textview_userfriend_item_name);
			holder.timeView = (TextView) newView.findViewById(R.id.textview_userfriend_item_time);
			holder.contentView = (TextView) newView.findViewById(R.id.textview_userfriend_item_username);

			newView.setTag(holder);
		} else {
			newView = convertView;
			holder = (UserPrivateViewHolder) newView.getTag();
		}

		ImageLoaderHelper.displayExact(((UserMyPrivateBean) this.items.get(position)).getImageurl(), holder.avatar);

		// Only the first element of the content list is shown, so each bean needs a non-empty
		// content list.
		holder.contentView.setText((CharSequence) ((UserMyPrivateBean) this.items.get(position)).getContent().get(0));
		holder.timeView.setText(((UserMyPrivateBean) this.items.get(position)).getTime());

		String uid = PrefsStore.getUid();
		
		// The stored uid is the receiver of equals, so a null author id falls through to the
		// username branch.
		if (uid.equals(((UserMyPrivateBean) this.items.get(position)).getAuthorid())) {
			holder.nameView.setText("我");
		} else {
			holder.nameView.setText(((UserMyPrivateBean) this.items.get(position)).getUsername());
		}

		return newView;
	}
}
