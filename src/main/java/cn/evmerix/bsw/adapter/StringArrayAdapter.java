/*
 * Shows a fixed String array, one row per element, with the count taken from the array length.
 * Each getView call inflates a new row, ignoring convertView, and writes the element at that
 * position into its name text view.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evmerix.bsw.R;

public class StringArrayAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The array reference is kept as passed, so later changes to its elements show on the next
	 * redraw.
	 */
	private String items[];

	public StringArrayAdapter(Context context, String items[]) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// 返回行数
		return this.items.length;
	}

	@Override
	public Object getItem(int position) {
		// 返回当前数据项
		return this.items[position];
	}

	@Override
	public long getItemId(int position) {
		// 返回id
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 显示数据
		View newView = View.inflate(context, R.layout.fragment_dealsearch_town_item, null);

		if (newView != null) {
			TextView tvItem = (TextView) newView.findViewById(R.id.textview_deallook_town_name);
			tvItem.setText(this.items[position]);
		}

		return newView;
	}
}
