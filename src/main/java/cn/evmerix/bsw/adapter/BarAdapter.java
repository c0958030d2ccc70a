/*
 * Backs an expandable list of forum boards: each GemBarBean in groups is a group row showing its
 * forum name, and each GemBarChildBean in that bean's getList() is a child row showing its
 * subname. Group rows carry an expand arrow and an avatar button. When that button is clicked, its
 * BoardSelectListener reads groups, context and dialog from this adapter, so those package-visible
 * fields must stay set for the adapter's lifetime. Both row kinds are inflated fresh on every call
 * rather than recycled from convertView.
 */
package cn.evmerix.bsw.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemBarBean;
import cn.evmerix.bsw.bean.GemBarChildBean;

import java.util.List;

public class BarAdapter extends BaseExpandableListAdapter {
	LayoutInflater inflater;
	Context context;
	/**
	 * Raw list expected to hold only GemBarBean elements; every accessor casts without checking,
	 * so any other element type fails with a ClassCastException when rows are built.
	 */
	List groups;
	Dialog dialog;
	
	/**
	 * The dialog is kept only so that a board click can hide it.
	 */
	public BarAdapter(Context context,List objects,Dialog dialog){
		this.context=context;
		this.groups=objects;
		this.dialog=dialog;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((GemBarBean)groups.get(groupPosition)).getList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v=inflater.inflate(R.layout.expand_linearlayout, null);
		TextView tv=(TextView)v.findViewById(R.id.textview);
		tv.setText(((GemBarChildBean)((GemBarBean)groups.get(groupPosition)).getList().get(childPosition)).getSubname());
		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((GemBarBean)groups.get(groupPosition)).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view=inflater.inflate(R.layout.expand_relativelayout, null);
		ImageView iv=(ImageView)view.findViewById(R.id.live);
		ImageButton button=(ImageButton)view.findViewById(R.id.post_item_head_avatar);
		TextView tv=(TextView)view.findViewById(R.id.group);
		Button enterButton=(Button)view.findViewById(R.id.enter);
		
		tv.setText(((GemBarBean)groups.get(groupPosition)).getForumname());
		if(isExpanded==false){
			iv.setBackgroundResource(R.drawable.drop_down);
		}else{
			iv.setBackgroundResource(R.drawable.drop_up);
		}
		// groups without children get no expand indicator
		if(((GemBarBean)groups.get(groupPosition)).getList()==null||((GemBarBean)groups.get(groupPosition)).getList().size()<=0){
			// This runs after the expanded-state choice, so a group with a null or empty child
			// list always shows drop_up and ignores arrow clicks, whatever isExpanded says.
			iv.setClickable(false);
			iv.setBackgroundResource(R.drawable.drop_up);
		}
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new BoardSelectListener(this,groupPosition));
		return view;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
