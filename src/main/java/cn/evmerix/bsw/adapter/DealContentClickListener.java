/*
 * Handles a reply button press for one post. It reads fid, title id and author from the adapter's
 * header entry at index 0. If the stored key is non-empty it opens a DealReplyDialog for the entry
 * at groupPosition; if the key is empty it starts LoginActivity with the same three values as
 * extras.
 */
package cn.evmerix.bsw.adapter;

import android.content.Intent;
import android.view.View;

import cn.evmerix.bsw.LoginActivity;
import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.bean.DealContentBean;
import cn.evmerix.bsw.deal.DealReplyDialog;

class DealContentClickListener implements View.OnClickListener {

	final DealContentAdapter adapter;
	/**
	 * An index into adapter.items that is already offset past the header entry, so its value is at
	 * least 1.
	 */
	private final int groupPosition;

	DealContentClickListener(DealContentAdapter adapter, int groupPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View button) {
		PrefsStore.init(adapter.context);

		String fid = ((DealContentBean) adapter.items.get(0)).getMy_fid();
		String tid = ((DealContentBean) adapter.items.get(0)).getMy_titleid();
		String author = ((DealContentBean) adapter.items.get(0)).getMy_author();

		if (!PrefsStore.getKey().equals("")) {
			new DealReplyDialog(adapter.context, fid, tid, author, adapter.items, this.groupPosition).displayDialog();
		} else {
			Intent intent = new Intent(adapter.context, LoginActivity.class);

			intent.putExtra("fid", fid);
			intent.putExtra("tid", tid);
			intent.putExtra("author", author);

			adapter.context.startActivity(intent);
		}
	}
}
