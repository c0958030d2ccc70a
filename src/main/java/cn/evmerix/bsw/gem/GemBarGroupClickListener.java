/*
 * Makes a board group selectable when it has no child boards: a click on such a group broadcasts
 * "action_select_board" with the group's fid and forum name, then hides the dialog.
 */
package cn.evmerix.bsw.gem;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import cn.evmerix.bsw.bean.GemBarBean;

class GemBarGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final GemBarDialog barDialog;

	GemBarGroupClickListener(GemBarDialog barDialog) {
		this.barDialog = barDialog;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (((GemBarBean) barDialog.bars.get(groupPosition)).getList().size() == 0) {
			Intent intent = new Intent("action_select_board");
			intent.putExtra("intent_fid", ((GemBarBean) barDialog.bars.get(groupPosition))
					.getfid());
			intent.putExtra("intent_name", ((GemBarBean) barDialog.bars.get(groupPosition))
					.getForumname());
			barDialog.context.sendBroadcast(intent);
			barDialog.dialog.hide();
		}
		// Returning false leaves the list's own expand and collapse handling in place for every
		// group.
		return false;
	}

}
