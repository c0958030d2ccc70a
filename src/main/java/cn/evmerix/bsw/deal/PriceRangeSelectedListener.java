/*
 * Copies the priceRangeOptions entry at the picked position into DealSearchActivity.yh, so that
 * array must list its values in the same order as the spinner's items.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;

class PriceRangeSelectedListener implements AdapterView.OnItemSelectedListener {
	final DealSearchActivity searchActivity;

	PriceRangeSelectedListener(DealSearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		this.searchActivity.yh = this.searchActivity.priceRangeOptions[position];
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
