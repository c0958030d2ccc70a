/*
 * Opens GemInfoBoardActivity for one forum group, passing the group's fid and forum name as the
 * extras "fid" and "title". The bean is read from the adapter's groups at click time, so it
 * reflects whatever sits at that index then.
 */
package cn.evmerix.bsw.adapter;

import android.content.Intent;
import android.view.View;

import cn.evmerix.bsw.bean.GemBarBean;
import cn.evmerix.bsw.gem.GemInfoBoardActivity;

class GemBarGroupClickListener implements View.OnClickListener {

	final GemBarAdapter adapter;
	int groupPosition;

	public GemBarGroupClickListener(GemBarAdapter adapter, int groupPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				GemInfoBoardActivity.class);

		intent.putExtra("fid",
				((GemBarBean) adapter.groups.get(groupPosition)).getfid());
		intent.putExtra("title",
				((GemBarBean) adapter.groups.get(groupPosition)).getForumname());

		adapter.context.startActivity(intent);
	}
}
