/*
 * Lists GemHotBean entries, each row showing a title, an author with a prefix label and a view
 * count through a recycled GemHotViewHolder. appendItems adds a further page to the end and
 * redraws.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemHotBean;

import java.util.List;

public class GemHotAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public GemHotAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Existing rows keep their positions because new beans only go after them; each element must
	 * be a GemHotBean or the cast throws.
	 */
	public void appendItems(List data) {
		for (int i = 0; i < data.size(); i++) {
			this.items.add((GemHotBean) data.get(i));
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// 返回行数
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// 返回当前项
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// 返回当前项ID
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View newView;
		GemHotViewHolder holder = new GemHotViewHolder(this);

		// A new row caches its three text views in the tag. A recycled row reuses them, and all
		// three texts are overwritten below.
		if (convertView == null) {
			newView = View.inflate(context, R.layout.fragment_gem_hot_item, null);

			holder.titleView = (TextView) newView.findViewById(R.id.textview_list_item_title);
			holder.authorView = (TextView) newView.findViewById(R.id.textview_list_item_author);
			holder.viewCountView = (TextView) newView.findViewById(R.id.textview_gem_posts);

			newView.setTag(holder);
		} else {
			newView = convertView;
			holder = (GemHotViewHolder) newView.getTag();
		}

		holder.titleView.setText(((GemHotBean) items.get(position)).getTitle());
		holder.authorView.setText("作者：" + ((GemHotBean) items.get(position)).getUsername());
		holder.viewCountView.setText(((GemHotBean) items.get(position)).getViewcount());

		return newView;
	}
}
