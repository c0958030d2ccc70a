/*
 * Splash screen that opens MainActivity two seconds after each onResume, using a MainLauncher
 * posted on the handler. onKeyDown returns false without calling super, so the superclass key
 * handling never runs for any key.
 */
package cn.evmerix.bsw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

public class StartActivity extends Activity {
	Context context;
	Handler handler = new Handler();
	Thread launchTask;

	private void scheduleLaunch() {
		// The Thread is never started. It serves only as the Runnable posted to the handler and as
		// the token MainLauncher removes.
		this.launchTask = new Thread(new MainLauncher(this));
		this.handler.postDelayed(this.launchTask, 2000L);

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
	}


	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	protected void onResume() {
		// Each resume posts a fresh launch and overwrites launchTask with it.
		scheduleLaunch();
		super.onResume();
	}
}
