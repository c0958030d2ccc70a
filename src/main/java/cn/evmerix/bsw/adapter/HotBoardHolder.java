/*
 * Caches the name and posts TextViews of one hot board row, so a recycled row skips findViewById.
 */
package cn.evmerix.bsw.adapter;

import android.widget.TextView;

class HotBoardHolder {

	final HotBoardAdapter adapter;
	
	HotBoardHolder(HotBoardAdapter adapter){
		this.adapter=adapter;
	}
	
	TextView name;
	TextView posts;
}
