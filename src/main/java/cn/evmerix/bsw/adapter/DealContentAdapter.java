/*
 * Backs a list of posts where items[0] is a header entry, read through getMy_author, getMy_fid and
 * getMy_titleid, and every later entry is one reply drawn as a row. getView maps list position p
 * to items[p + 1] and fills the row through a DealContentViewHolder kept as the view's tag. It
 * builds the reply body from the bean's parallel type and content lists. Each reply button gets a
 * DealContentClickListener holding this adapter and the index position + 1, and that listener
 * reads the header entry when clicked.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.DealContentBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;
import cn.evmerix.bsw.view.ImageCacheView;

import java.util.ArrayList;
import java.util.List;

public class DealContentAdapter extends BaseAdapter {

	/**
	 * Package-visible to DealContentClickListener, which reads the header entry from it;
	 * appendItems adds to this same list.
	 */
	public List items = new ArrayList();
	Context context;

	public DealContentAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Adds each bean after the current entries, so the header stays at index 0, then tells the
	 * list to redraw; any element that is not a DealContentBean makes the cast throw
	 * ClassCastException.
	 */
	public void appendItems(List data) {
		for (int i = 0; i < data.size(); i++) {
			this.items.add((DealContentBean) data.get(i));
		}
		notifyDataSetChanged();
	}

	/**
	 * With 5 items the list shows 4 rows. The list must hold at least the header entry; with only
	 * the header the count is 0.
	 */
	@Override
	public int getCount() {
		// 总行数减去首项
		return items.size() - 1;
	}

	/**
	 * The header offset is applied as in getView, so position 0 returns items[1], the row drawn
	 * there.
	 */
	@Override
	public Object getItem(int position) {
		// 返回当前项数据
		return items.get(position + 1);
	}

	@Override
	public long getItemId(int position) {
		// 返回当前项ID
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 显示数据到view
		DealContentViewHolder holder = new DealContentViewHolder(this);
		View newView = null;

		// A fresh row looks up its six child views once and stores them in its tag. A recycled row
		// takes them back from the tag, and every field is rewritten below for the new position.
		if (convertView == null) {
			newView = View.inflate(this.context, R.layout.fragment_dealcontent_item, null);

			holder.authorView = (TextView) newView
					.findViewById(R.id.textview_dealcontent_item_author);
			holder.timeView = (TextView) newView
					.findViewById(R.id.textview_dealcontent_item_time);
			holder.textContainer = (LinearLayout) newView
					.findViewById(R.id.linearlayout_dealcontent_content);
			holder.imageContainer = (LinearLayout) newView
					.findViewById(R.id.linearlayout_dealcontent_image);
			holder.avatar = (ImageView) newView
					.findViewById(R.id.imageview_public_head);
			holder.replyButton = (Button) newView
					.findViewById(R.id.button_dealcontent_reply);

			newView.setTag(holder);
		} else {
			newView = convertView;

			holder = (DealContentViewHolder) newView.getTag();
		}

		// 参数1是图片地址 参数2是显示图片的控件
		ImageLoaderHelper.displayExact(
				((DealContentBean) this.items.get(position + 1)).getSub_image(), holder.avatar);

		// 设置作者
		holder.authorView.setText(((DealContentBean) this.items.get(position + 1))
				.getSubauthor());

		// 设置发布日期
		holder.timeView.setText("发布日期:"
				+ ((DealContentBean) this.items.get(position + 1)).getSub_time());

		// Label choice, traced: position 0 (items[1]) gets the first fixed label. Otherwise a
		// reply whose author equals the header's author gets the second label. Any other reply
		// gets a label built from position + 1, so position 4 shows 5.
		if (position + 1 == 1) {
			holder.replyButton.setText("沙发");
		} else if (((DealContentBean) this.items.get(0)).getMy_author()
				.equals(((DealContentBean) this.items.get(position + 1)).getSubauthor())) {
			holder.replyButton.setText("楼主回复");
		} else {
			holder.replyButton.setText("第" + (position + 1) + "楼");
		}

		// 设置回复按钮
		holder.replyButton.setOnClickListener(new DealContentClickListener(this, position + 1));

		// 需要每次都清除原有的内容 因为有复用问题
		holder.textContainer.removeAllViews();
		holder.imageContainer.removeAllViews();

		// 设置内容
		for (int row = 0; row < ((DealContentBean) this.items.get(position + 1))
				.getSub_content().size(); row++) {
			// Each entry of sub_content pairs with the sub_type entry at the same index, and the
			// loop is bounded by sub_content, so sub_type needs at least as many entries. Type "0"
			// adds plain text, "1" an image and "2" text between banner lines; any other type adds
			// nothing.
			String type = (String) ((DealContentBean) this.items.get(position + 1))
					.getSub_type().get(row);
			String content = (String) ((DealContentBean) this.items.get(position + 1))
					.getSub_content().get(row);

			// Text entries go to textContainer and images to imageContainer, so texts and images
			// each keep their own order but are not interleaved with each other.
			if (type.equals("0")) {
				//文字
				TextView textView = new TextView(this.context);

				textView.setText(content);
				textView.setLayoutParams(new AbsListView.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

				holder.textContainer.addView(textView);
			} else if (type.equals("1")) {
				// 图片
				ImageCacheView imageView = new ImageCacheView(this.context);

				content.replace(":", ".").replace("/", "1");

				// 设置背景
				imageView.setBackgroundResource(R.drawable.deal_search_browser);
				// 赋值到views
				ImageLoaderHelper.displayExact(content, imageView);


				// Padding is in pixels, 5 above and 5 below each image stacked in the image
				// container.
				imageView.setPadding(0, 5, 0, 5);
				holder.imageContainer.addView(imageView);
			} else if (type.equals("2")) {
				TextView textView = new TextView(this.context);
				
				textView.setText("---------引用---------\n" + content + "\n------------------------");
				textView.setLayoutParams(new AbsListView.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
				
				holder.textContainer.addView(textView);
			}
		}
		return newView;
	}
}
