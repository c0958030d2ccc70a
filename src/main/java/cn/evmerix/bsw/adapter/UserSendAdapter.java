/*
 * Shows a growing list of GemUserSendBean posts, each row giving subject, time, view count, reply
 * count, an avatar image and a digest marker. Rows are recycled through a UserSendHolder stored in
 * the view's tag. appendItems adds later batches to the same list before refreshing.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemUserSendBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;
import cn.evmerix.bsw.view.AsyncImageView;

import java.util.List;

public class UserSendAdapter extends BaseAdapter {
	
	private Context context;
	private List items;
	
	public UserSendAdapter(Context context,List items){
		this.context=context;
		this.items=items;
	}
	
	/**
	 * Elements are cast while being added, so an element that is not a GemUserSendBean fails here;
	 * the list passed to the constructor is the one that grows.
	 */
	public void appendItems(List list){
		for(int i=0;i<list.size();i++){
			items.add((GemUserSendBean)list.get(i));
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserSendHolder holder=new UserSendHolder(this);
		if(convertView==null){
			convertView=View.inflate(context, R.layout.user_send_item, null);
			holder.subject=(TextView)convertView.findViewById(R.id.title);
			holder.time=(TextView)convertView.findViewById(R.id.time);
			holder.replies=(TextView)convertView.findViewById(R.id.comment);
			holder.viewCount=(TextView)convertView.findViewById(R.id.view_count);
			holder.avatar=(AsyncImageView)convertView.findViewById(R.id.avatar);
			holder.digestIcon=(ImageView)convertView.findViewById(R.id.live);
			convertView.setTag(holder);
		}else{
			holder=(UserSendHolder)convertView.getTag();
		}
		// The marker shows when digest equals "1" and hides otherwise, as rows are reused. getDigest
		// must not return null.
		if(((GemUserSendBean)items.get(position)).getDigest().equals("1")){
			holder.digestIcon.setVisibility(View.VISIBLE);
		}else{
			holder.digestIcon.setVisibility(View.GONE);
		}
		holder.subject.setText(((GemUserSendBean)items.get(position)).getSubject());
		holder.time.setText(((GemUserSendBean)items.get(position)).getTime());
		// Counts are joined into labels: a view count of 12 shows 12人浏览, and 3 replies shows
		// 作者:3个评论.
		holder.viewCount.setText(((GemUserSendBean)items.get(position)).getViewcount()+"人浏览");
		// Unlike the avatar load in PostAdapter, this call has no try block, so any exception it
		// throws reaches getView's caller.
		ImageLoaderHelper.displayExact(((GemUserSendBean)items.get(position)).getImage(), holder.avatar);
		holder.replies.setText("作者:"+((GemUserSendBean)items.get(position)).getReplies()+"个评论");
		return convertView;
	}
}
