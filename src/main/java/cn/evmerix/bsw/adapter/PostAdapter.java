/*
 * Lists a thread's replies from a posts list whose index 0 is the topic, so list row n maps to
 * posts index n+1. Each row shows author, avatar, date, a floor label and a body built from
 * parallel sub_type and sub_content lists. appendPosts adds later pages to the same list and
 * refreshes.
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
import cn.evmerix.bsw.bean.GemInfoAllBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;

import java.util.List;

public class PostAdapter extends BaseAdapter {

	public List posts;
	Context context;
	
	public PostAdapter(Context context,List posts){
		this.context=context;
		this.posts=posts;
	}
	
	public void appendPosts(List list){
		for(int i=0;i<list.size();i++){
			posts.add((GemInfoAllBean)list.get(i));
		}
		notifyDataSetChanged();
	}
	
	// the first element holds the topic data, replies follow it
	@Override
	public int getCount() {
		// For example, the topic plus 3 replies gives 3 rows, and the topic alone gives 0.
		return posts.size()-1;
	}

	@Override
	public Object getItem(int position) {
		return posts.get(position+1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostHolder holder=new PostHolder(this);
		// From here on, position is an index into posts, not a list row: row 0 becomes 1, the
		// first reply, and the ReplyClickListener below receives this shifted index.
		position++;
		if(convertView==null){
			convertView=View.inflate(context, R.layout.post_item, null);
			holder.author=(TextView)convertView.findViewById(R.id.owner);
			holder.time=(TextView)convertView.findViewById(R.id.time);
			holder.content=(LinearLayout)convertView.findViewById(R.id.content);
			holder.subContainer=(LinearLayout)convertView.findViewById(R.id.sub_container);
			holder.avatar=(ImageView)convertView.findViewById(R.id.avatar);
			holder.floorButton=(Button)convertView.findViewById(R.id.floor);
			convertView.setTag(holder);
		}else{
			holder=(PostHolder)convertView.getTag();
		}
		try{
			ImageLoaderHelper.displayExact(((GemInfoAllBean)posts.get(position)).getSub_icon(), holder.avatar);
		}catch(Exception e){
			// avatar loading failures are ignored
		}
		
		holder.author.setText(((GemInfoAllBean)posts.get(position)).getSub_author());
		holder.time.setText("发布日期:"+((GemInfoAllBean)posts.get(position)).getSub_time());
		// Index 1 is always labelled 沙发, even when the topic author wrote it. Later floors get
		// 楼主回复 if their author matches the topic's my_author, else their index, so index 4 shows
		// 第4楼.
		if(position==1){
			holder.floorButton.setText("沙发");
		}else{
			if(((GemInfoAllBean)posts.get(0)).getMy_author().equals(((GemInfoAllBean)posts.get(position)).getSub_author())){
				holder.floorButton.setText("楼主回复");
			}else{
				holder.floorButton.setText("第"+position+"楼");
			}
		}
		
		holder.floorButton.setOnClickListener(new ReplyClickListener(this,position));
		
		// A recycled row still holds the previous post's body views, so they are cleared before
		// rebuilding.
		holder.content.removeAllViews();
		// sub_type and sub_content are read at the same index. Type 0 adds plain text, 1 treats
		// the text as an image URL, and 2 wraps it in quote separator lines. Any other type adds
		// nothing.
		for(int i=0;i<((GemInfoAllBean)posts.get(position)).getSub_content().size();i++){
			String type=(String)((GemInfoAllBean)posts.get(position)).getSub_type().get(i);
			String text=(String)((GemInfoAllBean)posts.get(position)).getSub_content().get(i);
			if(type.equals("0")){
				TextView tv=new TextView(context);
				tv.setText(text);
				tv.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
				holder.content.addView(tv);
			}else if(type.equals("1")){
				ImageView iv=new ImageView(context);
				try{
					ImageLoaderHelper.displayExact(text, iv);
					holder.content.addView(iv);
				}catch(Exception e){
					// images that fail to load are skipped
				}
			}else if(type.equals("2")){
				TextView tv=new TextView(context);
				tv.setText("----------引用---------\n" +text+"\n------------------------");
				tv.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
				holder.content.addView(tv);
			}
		}
		
		return convertView;
	}
}
