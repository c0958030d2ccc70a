/*
 * Caches the title and summary TextViews of one school row for reuse by SchoolAdapter.
 */
package cn.evmerix.bsw.adapter;

import android.widget.TextView;

class SchoolHolder {
	final SchoolAdapter adapter;
	
	SchoolHolder(SchoolAdapter adapter){
		this.adapter=adapter;
	}
	
	TextView title;
	TextView summary;
}
