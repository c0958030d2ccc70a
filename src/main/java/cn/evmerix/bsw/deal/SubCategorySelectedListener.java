/*
 * Handles a pick in rangSpinner, whose list CategorySelectedListener chose. The sortIndex set
 * there picks one of eleven option arrays in DealSearchActivity, and the entry at the picked
 * position becomes two. A sortIndex of 0, or any value outside 1 to 11, matches no case and leaves
 * two unchanged.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class SubCategorySelectedListener implements AdapterView.OnItemSelectedListener {
	final CategorySelectedListener categoryListener;

	SubCategorySelectedListener(CategorySelectedListener categoryListener) {
		this.categoryListener = categoryListener;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		Spinner spinner = (Spinner) parent;
		String selectItem = (String) spinner.getItemAtPosition(position);
		// Each case must match the list loaded for the same sortIndex; e.g. sortIndex 2 loads
		// zuanshi, so keywordOptions must follow its order, and a shorter array throws for a late
		// position.
		switch (this.categoryListener.searchActivity.sortIndex) {
		case 1:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.ztOptions[position];
			break;
		case 2:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.keywordOptions[position];
			break;
		case 3:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.twoOptions[position];
			break;
		case 4:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.kuanOptions[position];
			break;
		case 5:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.lbOptions[position];
			break;
		case 6:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.yhOptions[position];
			break;
		case 7:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.rangeOptions[position];
			break;
		case 8:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.materialOptions[position];
			break;
		case 9:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.sortOptions[position];
			break;
		case 10:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.materialTwoOptions[position];
			break;
		case 11:
			this.categoryListener.searchActivity.two = this.categoryListener.searchActivity.oneOptions[position];
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
