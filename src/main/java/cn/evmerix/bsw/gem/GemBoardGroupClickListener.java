/*
 * Opens GemInfoBoardActivity when a tapped board group has no sub-entries, passing that board's
 * fid and forum name as the "fid" and "title" extras.
 */
package cn.evmerix.bsw.gem;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class GemBoardGroupClickListener implements ExpandableListView.OnGroupClickListener{
	final GemBoardActivity activity;
	GemBoardGroupClickListener(GemBoardActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		 if(activity.boardList.get(groupPosition).getList().size()==0){
	        	Intent intent=new Intent(activity.context,GemInfoBoardActivity.class);
	        	intent.putExtra("fid", activity.boardList.get(groupPosition).getfid());
	        	intent.putExtra("title", activity.boardList.get(groupPosition).getForumname());
	        	activity.startActivity(intent);
	        }
		// Returning false leaves the click unhandled, so ExpandableListView still expands or
		// collapses groups that have children.
		return false;
	}

}
