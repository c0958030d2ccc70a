/*
 * Broadcasts action_select_board with the clicked board's fid and forum name, then hides the
 * adapter's dialog. The board is looked up in owner.groups at click time, using the position
 * captured when the row was built.
 */
package cn.evmerix.bsw.adapter;

import android.content.Intent;
import android.view.View;

import cn.evmerix.bsw.bean.GemBarBean;

class BoardSelectListener implements View.OnClickListener{
	final BarAdapter owner;
	int position;

	public BoardSelectListener(BarAdapter owner,int position){
		this.owner=owner;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent("action_select_board");
		intent.putExtra("intent_fid", (((GemBarBean)owner.groups.get(position)).getfid()));
		intent.putExtra("intent_name", ((GemBarBean)owner.groups.get(position)).getForumname());
		owner.context.sendBroadcast(intent);
		owner.dialog.hide();
	}

}
