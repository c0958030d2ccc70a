/*
 * Copies the timeOptions entry at the picked position into DealSearchActivity.rang; each new pick
 * overwrites the previous value.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;

class TimeSelectedListener implements AdapterView.OnItemSelectedListener {
	final DealSearchActivity searchActivity;

	TimeSelectedListener(DealSearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		this.searchActivity.rang = this.searchActivity.timeOptions[position];
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
