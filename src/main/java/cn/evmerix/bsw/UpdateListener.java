/*
 * Handles Umeng update-check results for SettingActivity by status code. Status 0 shows Umeng's
 * update dialog. Statuses 1, 2 and 3 show short toasts. Any other code does nothing.
 */
package cn.evmerix.bsw;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {

	final SettingActivity activity;

	UpdateListener(SettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0: // 有更新
			// The dialog and the toasts below use the activity's context field, set in
			// SettingActivity.onCreate.
			UmengUpdateAgent.showUpdateDialog(activity.context, updateInfo);
			break;
		case 1: // 无更新
			Toast.makeText(activity.context, "没有更新", Toast.LENGTH_SHORT).show();
			break;
		case 2: // none wifi
			Toast.makeText(activity.context, "没有wifi连接， 只在wifi下更新",
					Toast.LENGTH_SHORT).show();
			break;
		case 3: // 超时
			Toast.makeText(activity.context, "超时", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
