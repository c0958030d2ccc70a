/*
 * Copies the jiluOptions entry at the picked position into DealSearchActivity.lb. The array must
 * be at least as long as the spinner's list, or the lookup throws ArrayIndexOutOfBoundsException.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class RecordSelectedListener implements AdapterView.OnItemSelectedListener {
	final DealSearchActivity searchActivity;

	RecordSelectedListener(DealSearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		Spinner spinner = (Spinner) parent;
		this.searchActivity.lb = this.searchActivity.jiluOptions[position];
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
