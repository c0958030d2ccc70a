/*
 * Feeds a GridView one square ImageView per drawable id. Position n shows iconIds[n], and the item
 * id is the position itself.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Home grid: one icon per section, in the order of the given drawable ids.
 */
public class IconAdapter extends BaseAdapter {

	private Context context;
	private int[] iconIds;

	public IconAdapter(int[] iconIds, Context context) {
		this.iconIds = iconIds;
		this.context = context;
	}

	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		return iconIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView icon = (ImageView) convertView;
		if (icon == null) {
			icon = new ImageView(context);
			// This is 96 dp in pixels, truncated: a density of 1.5 gives 144 and a density of 2.0
			// gives 192.
			int size = (int) (96 * context.getResources().getDisplayMetrics().density);
			icon.setLayoutParams(new GridView.LayoutParams(size, size));
			icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		// The image is set on every call because a recycled view still shows the icon of its old
		// position.
		icon.setImageResource(iconIds[position]);
		return icon;
	}
}
