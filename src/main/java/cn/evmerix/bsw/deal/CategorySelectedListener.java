/*
 * Reacts to a pick in the top category spinner of DealSearchActivity. It resets the shared search
 * fields one, two and sortIndex, then matches the picked label against eleven fixed labels to set
 * a category code in one, an index in sortIndex and the option list of rangSpinner. It then gives
 * rangSpinner a new SubCategorySelectedListener, which reads sortIndex to choose the option array
 * that fills two, so sortIndex must be set here before any sub pick is handled.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.evmerix.bsw.R;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
	/**
	 * Activity whose search fields this listener writes; SubCategorySelectedListener reaches the
	 * same fields through this instance.
	 */
	final DealSearchActivity searchActivity;

	CategorySelectedListener(DealSearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		Spinner spinner = (Spinner) parent;
		// The adapter holds plain strings, so the item is matched by text with equals; a label
		// outside the chain below keeps the reset values.
		String selectItem = (String) spinner.getItemAtPosition(position);
		// This default adapter is used when no label matches. In that case `one`, `two` and
		// sortIndex stay as on first open.
		ArrayAdapter<CharSequence> secondAdapter = ArrayAdapter
				.createFromResource(searchActivity.getParent(),
						R.array.zhonglei, android.R.layout.simple_spinner_item);
		// Resetting also clears any earlier sub choice, so two is "0" until rangSpinner reports a
		// pick for the new list.
		this.searchActivity.one = "0";
		this.searchActivity.two = "0";
		this.searchActivity.sortIndex = 0;
		// Each branch pairs a label with a sortIndex from 1 to 11 and a code in one; e.g. 钻石 gives
		// sortIndex 2, one "53" and the zuanshi list. The codes are not consecutive: 56 follows
		// 54, and the last is 98.
		if (selectItem.equals("贵金属")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.zhonglei,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 1;
			this.searchActivity.one = "52";
		} else if (selectItem.equals("钻石")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.zuanshi,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 2;
			this.searchActivity.one = "53";
		} else if (selectItem.equals("玉石")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.yushi_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 3;
			this.searchActivity.one = "54";
		} else if (selectItem.equals("名贵彩宝")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.caibao_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 4;
			this.searchActivity.one = "56";
		} else if (selectItem.equals("彩色宝石")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.caibaobaoshi_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 5;
			this.searchActivity.one = "57";
		} else if (selectItem.equals("玛瑙水晶")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.mnsj_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 6;
			this.searchActivity.one = "58";
		} else if (selectItem.equals("人造宝石")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.rzbs_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 7;
			this.searchActivity.one = "59";
		} else if (selectItem.equals("观赏石")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.gss_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 8;
			this.searchActivity.one = "60";
		} else if (selectItem.equals("奢侈品")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.szp_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 9;
			this.searchActivity.one = "61";
		} else if (selectItem.equals("古玩字画")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.gwhw_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 10;
			this.searchActivity.one = "62";
		} else if (selectItem.equals("有机宝石")) {
			secondAdapter = ArrayAdapter.createFromResource(searchActivity
					.getParent(), R.array.yjbs_sub,
					android.R.layout.simple_spinner_item);
			this.searchActivity.sortIndex = 11;
			this.searchActivity.one = "98";
		}
		// Applies to whichever adapter was chosen, including the default.
		secondAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Replacing the adapter replaces rangSpinner's items, and the listener set next turns its
		// later selection into two using the sortIndex set above.
		this.searchActivity.rangSpinner.setAdapter(secondAdapter);
		// A fresh listener per pick; it keeps this listener to reach the activity's fields.
		this.searchActivity.rangSpinner
				.setOnItemSelectedListener(new SubCategorySelectedListener(
						this));
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
