/*
 * Receives the province picker's reply. Only a message with arg1 == 100 is used: its bundle's "id"
 * becomes provinceId and its "name" becomes the label text.
 */
package cn.evmerix.bsw.deal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ProvinceHandler extends Handler {
	final DealSubActivity activity;

	ProvinceHandler(DealSubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 100) {
			Bundle data = msg.getData();
			activity.provinceId = data.getString("id");
			String provinceName = data.getString("name");
			activity.provinceView.setText(provinceName);
		}
	}
}
