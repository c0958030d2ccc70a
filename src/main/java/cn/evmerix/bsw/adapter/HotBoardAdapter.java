/*
 * Shows a flat list of GemHotBoardBean entries, each row giving the board name and its posts
 * value; rows are recycled through a HotBoardHolder kept in the view's tag.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemHotBoardBean;

import java.util.List;

public class HotBoardAdapter extends BaseAdapter {

	private Context context;
	private List boards;
	
	public HotBoardAdapter(Context context,List boards){
		this.context=context;
		this.boards=boards;
	}

	@Override
	public int getCount() {
		return boards.size();
	}

	@Override
	public Object getItem(int position) {
		return boards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is made on every call but kept only when a new row is inflated; a recycled row
		// swaps it for the holder in its tag, which already points at that row's TextViews.
		HotBoardHolder holder=new HotBoardHolder(this);
		if(convertView==null){
			convertView=View.inflate(context, R.layout.hot_board_item, null);
			holder.name=(TextView)convertView.findViewById(R.id.title);
			holder.posts=(TextView)convertView.findViewById(R.id.owner_and_post);
			convertView.setTag(holder);
		}else{
			holder=(HotBoardHolder)convertView.getTag();
		}
		holder.name.setText(((GemHotBoardBean)boards.get(position)).getName());
		holder.posts.setText(((GemHotBoardBean)boards.get(position)).getPosts());
		return convertView;
	}

}
