/*
 * Feeds an expandable list in which each group is a GemBarBean and its children are the
 * GemBarChildBean entries of that group's getList(). Group and child views are both inflated anew
 * on every call, ignoring convertView. A group row shows the forum name, an arrow background
 * chosen by isExpanded, and an image button. That button's GemBarGroupClickListener opens the
 * board for the group.
 */
package cn.evmerix.bsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.bean.GemBarBean;
import cn.evmerix.bsw.bean.GemBarChildBean;

import java.util.List;

public class GemBarAdapter extends BaseExpandableListAdapter {

	Context context;
	List groups;
	LayoutInflater inflater;

	public GemBarAdapter(Context context, List groups) {
		this.context = context;
		this.groups = groups;
		// The inflater is created once from the context and reused by both view methods.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((GemBarBean) groups.get(groupPosition)).getList()
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View newView;
		newView = inflater.inflate(
				R.layout.fragment_gembar_expandablelistview_item, null);

		TextView subnameView = (TextView) newView
				.findViewById(R.id.textview_public_subname);
		TextView postsView = (TextView) newView
				.findViewById(R.id.textview_gem_posts);

		// Each child row shows the subname and posts count of the child bean at childPosition
		// within its group.
		subnameView.setText(((GemBarChildBean) ((GemBarBean) groups.get(groupPosition)).getList()
				.get(childPosition)).getSubname());

		postsView.setText(((GemBarChildBean) ((GemBarBean) groups.get(groupPosition)).getList()
				.get(childPosition)).getPosts());

		return newView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((GemBarBean) groups.get(groupPosition)).getList().size();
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
		View newView;
		GemBarBean group;
		newView = inflater.inflate(
				R.layout.fragment_gembar_expandablelistview_group, null);
		ImageView imageView = (ImageView) newView
				.findViewById(R.id.imageview_deallook_up);

		ImageButton imageButton = (ImageButton) newView
				.findViewById(R.id.imagebutton_gem_board);

		TextView forumnameView = (TextView) newView
				.findViewById(R.id.textview_gem_bar_group_title);

		group = (GemBarBean) groups.get(groupPosition);

		forumnameView.setText(group.getForumname());

		// The arrow drawable follows the expanded state, so expanding or collapsing a group
		// redraws it with the other drawable.
		if (!isExpanded) {
			imageView.setBackgroundResource(R.drawable.searchgroup_right);

		} else {
			imageView.setBackgroundResource(R.drawable.searchgroup_down);

		}

		// The listener captures only the group position and looks the bean up when clicked.
		imageButton
				.setOnClickListener(new GemBarGroupClickListener(this, groupPosition));

		return newView;
	}

	/**
	 * Ids are plain positions, so they do not stay tied to a bean when the groups list changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returning true lets the list deliver child clicks for every child.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
