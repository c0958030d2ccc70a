/*
 * Lists a board's posts from GemInfoBoardBean entries with title, time, view count and author; the
 * last two get fixed prefix labels. Rows are recycled through a GemInfoBoardViewHolder kept in the
 * view's tag. appendItems extends the list at its end and redraws.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemInfoBoardBean;

import java.util.List;

public class GemInfoBoardAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public GemInfoBoardAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Beans are appended in order after the current ones, so rows already shown keep their
	 * positions.
	 */
	public void appendItems(List data) {
		for (int i = 0; i < data.size(); i++) {
			this.items.add((GemInfoBoardBean) data.get(i));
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
		// 显示数据
		View newView;
		GemInfoBoardViewHolder holder = new GemInfoBoardViewHolder(this);

		// Only a newly inflated row runs the four lookups; a recycled row takes its holder from
		// the tag. Every text is reset below, so no value carries over from the previous bean.
		if (convertView == null) {
			newView = View.inflate(this.context, R.layout.fragment_gem_infoboard_item, null);

			holder.titleView = (TextView) newView.findViewById(R.id.textview_list_item_title);
			holder.timeView = (TextView) newView.findViewById(R.id.textview_dealcontent_item_time);
			holder.authorView = (TextView) newView.findViewById(R.id.textview_list_item_author);
			holder.viewCountView = (TextView) newView.findViewById(R.id.textview_list_item_viewcount);

			newView.setTag(holder);
		} else {
			newView = convertView;
			holder = (GemInfoBoardViewHolder) newView.getTag();
		}

		holder.titleView.setText(((GemInfoBoardBean) this.items.get(position)).getTitle());
		holder.timeView.setText(((GemInfoBoardBean) this.items.get(position)).getTime());
		holder.viewCountView.setText("浏览:" + ((GemInfoBoardBean) this.items.get(position)).getViewcount());
		holder.authorView.setText("作者:" + ((GemInfoBoardBean) this.items.get(position)).getUsername());

		return newView;
	}
}
