/*
 * Switches CommonActivity's tabs from messages. Message 0 selects tab "vvv". Message 1 stores the
 * message's data Bundle in searchExtras, copies it into dealIntent, checks the deal radio button
 * and selects tab "DEV".
 */
package cn.evmerix.bsw;

import android.os.Handler;
import android.os.Message;

class TabSwitchHandler extends Handler {
	final CommonActivity activity;

	TabSwitchHandler(CommonActivity activity) {
		this.activity = activity;
	}

	public void dispatchMessage(Message msg) {
		// The switch runs after the normal dispatch, which includes any callback the message
		// carries.
		super.dispatchMessage(msg);
		switch (msg.what) {
		default:
			break;
		case 0:
			this.activity.tabHost.setCurrentTabByTag("vvv");
			break;
		case 1:
			this.activity.searchExtras = msg.getData();
			// Extras go into dealIntent before the tab is selected, so the tab sees them when it
			// is shown.
			this.activity.dealIntent.putExtras(this.activity.searchExtras);
			this.activity.dealRadio.setChecked(true);
			this.activity.tabHost.setCurrentTabByTag("DEV");
		}
	}
}
