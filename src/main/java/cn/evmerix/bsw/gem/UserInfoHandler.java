package cn.evmerix.bsw.gem;

import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.bean.GemUserBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;

class UserInfoHandler extends Handler {
	final GemUserActivity activity;

	UserInfoHandler(GemUserActivity gemUserActivity) {
		this.activity = gemUserActivity;
	}

	/**
	 * Any message fills the header from the first entry, so items must hold at least one
	 * GemUserBean. The post-count view shows the address field.
	 */
	public void handleMessage(Message message) {
		activity.nameView.setText(((GemUserBean) activity.items.get(0)).getUsername());
		activity.postCountView.setText(((GemUserBean) activity.items.get(0)).getAddress());
		ImageLoaderHelper.displayStretched(((GemUserBean) activity.items.get(0)).getImage(),
				activity.avatarView);
	}
}
