/*
 * Shows one row per DealLookBean with a shop name, a count and two icons switched on by flag
 * values. Every getView call inflates a new row and ignores convertView. Each row therefore starts
 * from the layout's own icon visibility, and only a flag equal to "1" makes its icon visible.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.DealLookBean;

import java.util.List;

public class DealLookAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public DealLookAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
		View v = View.inflate(this.context,
				R.layout.fragment_deallook_item, null);

		// The four view fields are shared across calls and overwritten for each row, so they only
		// point into the most recently built row.
		if (v != null) {
			shopNameView = (TextView) v.findViewById(R.id.textview_deallook_town_name);
			countView = (TextView) v.findViewById(R.id.textview_list_item_viewcount);
			certifiedIcon = (ImageView) v.findViewById(R.id.imageview_deallook_certified);
			upIcon = (ImageView) v.findViewById(R.id.imageview_deallook_up);

			// 设置数据到视图上
			shopNameView.setText(((DealLookBean) this.items.get(position))
					.getShopName());
			countView.setText(((DealLookBean) this.items.get(position))
					.getCount());

			if (((DealLookBean) this.items.get(position)).getIsUp()
					.equals("1")) {
				upIcon.setVisibility(View.VISIBLE);
			}

			if (((DealLookBean) this.items.get(position)).getIsCertified()
					.equals("1")) {
				certifiedIcon.setVisibility(View.VISIBLE);
			}
		}

		return v;
	}

	private TextView shopNameView;
	private TextView countView;
	private ImageView certifiedIcon;
	private ImageView upIcon;
}
