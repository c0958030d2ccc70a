/*
 * Activity that only shows the gem_info_board_last layout, with no data loading or listeners.
 */
package cn.evmerix.bsw.gem;

import android.app.Activity;
import android.os.Bundle;

import cn.evmerix.bsw.R;

/*****************************************************
 * 宝石 - 版块浏览 - "最新"
 * 
 *****************************************************/
public class GemInfoBoardLastActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gem_info_board_last);

	}

}
