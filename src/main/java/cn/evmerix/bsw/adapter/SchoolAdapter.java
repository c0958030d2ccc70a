/*
 * Shows a growing list of GemSchoolInfoBean entries as title and summary rows, reusing rows
 * through a SchoolHolder stored in each view's tag. appendSchools adds a further batch to the same
 * list and refreshes the view.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemSchoolInfoBean;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list itself, and appendSchools adds to it directly.
	 */
	private List schools;
	
	public SchoolAdapter(Context context,List schools){
		this.context=context;
		this.schools=schools;
	}
	/**
	 * Each element is cast to GemSchoolInfoBean while being added, so an element of another type
	 * fails here rather than at display time; an empty batch still triggers a refresh.
	 */
	public void appendSchools(List list){
		for(int i=0;i<list.size();i++){
			schools.add(((GemSchoolInfoBean)list.get(i)));
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return schools.size();
	}

	@Override
	public Object getItem(int position) {
		return schools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolHolder holder=new SchoolHolder(this);
		if(convertView==null){
			convertView=View.inflate(this.context,R.layout.school_item ,null);
			holder.title=(TextView)convertView.findViewById(R.id.title);
			holder.summary=(TextView)convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		}else{
			holder=(SchoolHolder)convertView.getTag();
		}
		holder.title.setText(((GemSchoolInfoBean)schools.get(position)).getTitle());
		holder.summary.setText(((GemSchoolInfoBean)schools.get(position)).getSummary());
		return convertView;
	}

}
