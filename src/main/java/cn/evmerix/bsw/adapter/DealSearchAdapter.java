/*
 * Shows search results, one DealSearchBean per row, with title, attribute text, author, weight,
 * price, popularity and an image loaded by ImageLoaderHelper. Rows are recycled: a new row stores
 * a DealSearchViewHolder in its tag, and a reused row reads the holder back. Every field is then
 * rewritten from the bean at that position. appendItems adds a later page to the end of the list
 * and triggers a redraw.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.DealSearchBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;

import java.util.List;

public class DealSearchAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public DealSearchAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Appends in order, so existing positions keep their beans; data must hold only DealSearchBean
	 * elements or the cast throws ClassCastException.
	 */
	public void appendItems(List data) {
		for (int i = 0; i < data.size(); i++) {
			this.items.add((DealSearchBean) data.get(i));
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// 总行数
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// 返回当前项数据
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// 返回当前项id
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 显示数据到view
		View newView;
		// A holder is made on each call but only kept when a new row is inflated; for a reused row
		// it is replaced by the holder from the tag.
		DealSearchViewHolder holder = new DealSearchViewHolder(this);

		if (convertView == null) {
			newView = View.inflate(this.context, R.layout.fragment_dealsearch_item, null);
			holder.titleView = (TextView) newView.findViewById(R.id.textview_dealsearch_item_title);// 标题
			holder.materialsView = (TextView) newView.findViewById(R.id.textview_dealsearch_item_materialstwo);// 属性
			holder.authorView = (TextView) newView.findViewById(R.id.textview_dealsearch_item_author);// 作者
			holder.weightView = (TextView) newView.findViewById(R.id.textview_dealsearch_item_weight);// 重量
			holder.priceView = (TextView) newView.findViewById(R.id.textview_dealsearch_item_price);// 价格
			holder.popularityView = (TextView) newView.findViewById(R.id.textview_dealsearch_item_popularty);// 热度
			holder.imageView = (ImageView) newView.findViewById(R.id.imageview_dealsearch_item_head);// 图片

			newView.setTag(holder);
		} else {
			newView = convertView;
			holder = (DealSearchViewHolder) newView.getTag();// 返回绑定的值
		}

		((DealSearchBean) this.items.get(position)).getImage().replace(":", ".").replace("/", "1");
		// 设置标题
		holder.titleView.setText(((DealSearchBean) this.items
				.get(position)).getSubject());

		// 设置属性
		holder.materialsView.setText(((DealSearchBean) this.items
				.get(position)).getMaterialstwo());

		// 设置作者
		holder.authorView.setText(((DealSearchBean) this.items
				.get(position)).getAuthor());

		// A NullPointerException here is printed and swallowed. The price, popularity and image
		// are still set and the row is still returned.
		try {
			// 设置重量
			holder.weightView.setText("重："
					+ ((DealSearchBean) this.items
							.get(position)).getWeight());

		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		// 设置价格
		holder.priceView.setText("￥"
				+ ((DealSearchBean) this.items.get(position))
						.getPrice());

		// 设置人气
		holder.popularityView.setText("人气："
				+ ((DealSearchBean) this.items
						.get(position)).getPopularty());

		// 参数1是图片地址 参数2是显示图片的控件
		ImageLoaderHelper.displayExact(((DealSearchBean) this.items
				.get(position)).getImage(), holder.imageView);

		return newView;
	}
}
