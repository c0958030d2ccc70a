/*
 * Opens LoginActivity when PrefsStore.getKey returns an empty string, and DealSubActivity
 * otherwise; PrefsStore.init runs on every click before the key is read.
 */
package cn.evmerix.bsw.deal;

import android.content.Intent;
import android.view.View;

import cn.evmerix.bsw.LoginActivity;
import cn.evmerix.bsw.account.PrefsStore;

class LoginOrSubmitClickListener implements View.OnClickListener {
	final DealSearchInfoActivity activity;

	LoginOrSubmitClickListener(DealSearchInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PrefsStore.init(this.activity.context);
		if (PrefsStore.getKey().equals("")) {
			Intent i = new Intent(this.activity.context, LoginActivity.class);
			activity.startActivity(i);
		} else {
			Intent i = new Intent(this.activity.context, DealSubActivity.class);
			activity.startActivity(i);
		}
	}
}
