package cn.evmerix.bsw.gem;

import android.os.Handler;
import android.os.Message;

import cn.evmerix.bsw.bean.UserCenterBean;
import cn.evmerix.bsw.upload.ImageLoaderHelper;

class UserInfoHandler extends Handler {
	final GemUserActivity activity;

	UserInfoHandler(GemUserActivity gemUserActivity) {
		this.activity = gemUserActivity;
	}

	/**
	 * Any message fills the header from the first entry, so items must hold at least one
	 * UserCenterBean. The post-count view shows the address field.
	 */
	public void handleMessage(Message message) {
		activity.nameView.setText(((UserCenterBean) activity.items.get(0)).getUsername());
		activity.postCountView.setText(((UserCenterBean) activity.items.get(0)).getAddress());
		ImageLoaderHelper.displayExact(((UserCenterBean) activity.items.get(0)).getImage(),
				activity.avatarView);
	}
}
