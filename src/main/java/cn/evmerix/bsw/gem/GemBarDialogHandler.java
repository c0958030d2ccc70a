/*
 * On any message, ends the loading state of a GemBarDialog: it hides the progress bar and shows
 * the list, then either toasts when bars is null or attaches a new BarAdapter over bars.
 */
package cn.evmerix.bsw.gem;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.adapter.BarAdapter;
import cn.evmerix.bsw.upload.ToastUtil2;

class GemBarDialogHandler extends Handler {

	final GemBarDialog barDialog;

	GemBarDialogHandler(GemBarDialog barDialog) {
		this.barDialog = barDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		barDialog.progressBar.setVisibility(View.GONE);
		barDialog.barList.setVisibility(View.VISIBLE);
		if(barDialog.bars==null){
			ToastUtil2.showToast(barDialog.context,"暂无数据！");
		}else{
		barDialog.barAdapter = new BarAdapter(barDialog.context,
				barDialog.bars, barDialog.dialog);
		barDialog.barList.setAdapter(barDialog.barAdapter);
		}
	}

}
