/*
 * Copies the sortOptionsTwo entry at the picked position into DealSearchActivity.kuan; positions
 * map one to one, so the array's order must match the spinner's items.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;

class SecondSortSelectedListener implements AdapterView.OnItemSelectedListener {
	final DealSearchActivity searchActivity;

	SecondSortSelectedListener(DealSearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		this.searchActivity.kuan = this.searchActivity.sortOptionsTwo[position];
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
