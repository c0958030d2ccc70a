/*
 * Fills the user centre header from the first entry of the activity's userData, then swaps the
 * progress bar for the content layout. It ignores the message code, so any message triggers the
 * update; UserCenterTask sends one only after a successful load with non-null data.
 */
package cn.evmerix.bsw.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.evmerix.bsw.upload.ImageLoaderHelper;

class UserCenterHandler extends Handler {

	private final UserCenterActivity activity;

	UserCenterHandler(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		ImageLoaderHelper.displayExact(activity.userData
				.get(0).getImage(), activity.avatar);
		activity.nameView.setText(activity.userData.get(0)
				.getUsername());
		if (activity.userData.get(0).getIsChecked().equals(
				"1")) {
			activity.typeView.setText("认证商家");
		} else {
			activity.typeView.setText("普通用户");
		}
		activity.groupView.setText("用户组:"
				+ activity.userData.get(0)
						.getGroupname());
		activity.addressView.setText("来自:"
				+ activity.userData.get(0)
						.getAddress());
		activity.progressBar.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
	}
}
