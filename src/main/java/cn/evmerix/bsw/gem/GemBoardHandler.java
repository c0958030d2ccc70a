/*
 * On any message, hides the progress bar of a GemBoardActivity, shows its list and attaches a new
 * GemBarAdapter built over its boardList.
 */
package cn.evmerix.bsw.gem;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.adapter.GemBarAdapter;

class GemBoardHandler extends Handler {

	final GemBoardActivity board;

	GemBoardHandler(GemBoardActivity board){
		this.board=board;
	}

	@Override
	public void handleMessage(Message msg){
		board.progressBar.setVisibility(View.GONE);
		board.listView.setVisibility(View.VISIBLE);
		board.adapter=new GemBarAdapter(board.context, board.boardList);
		board.listView.setAdapter(board.adapter);
	}

}
