/*
 * Shows the about layout; its title-bar back button finishes the activity.
 */
package cn.evmerix.bsw;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class GemAboutActivity extends Activity implements OnClickListener {

	private Button backButton;
	
	private void findViews() {
		backButton = (Button)this.findViewById(R.id.back_title_bn);
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is bound to this listener, so any click finishes the activity.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_about);
		findViews();
		bindListeners();
	}

}
