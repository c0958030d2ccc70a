/*
 * Copies the priceOptions entry at the picked position into DealSearchActivity.zt, so that array
 * must list its values in the same order as the spinner's items.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;

class PriceSelectedListener implements AdapterView.OnItemSelectedListener {
	final DealSearchActivity searchActivity;

	PriceSelectedListener(DealSearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		this.searchActivity.zt = this.searchActivity.priceOptions[position];
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
