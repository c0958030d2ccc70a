/*
 * Reacts to a choice in the first-level material spinner by comparing the chosen label text. It
 * sets the activity's materialId and materialIndex, and fills the second-level spinner with the
 * matching sub-list. Then it attaches a new MaterialTwoSelectListener, which uses materialIndex to
 * choose which value array to read. If the labels in the first-level array change, the string
 * comparisons here stop matching.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.evmerix.bsw.R;

class MaterialSelectListener implements AdapterView.OnItemSelectedListener {
	final DealSubActivity activity;

	MaterialSelectListener(DealSubActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		Spinner spinner = (Spinner) parent;
		String item = (String) spinner.getItemAtPosition(pos);
		// Used as the fallback: a label that matches no branch keeps the metal list and leaves
		// materialId at "0", which is enough to pass the "-1" check in submitDeal.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				activity.context, R.array.metel_array,
				android.R.layout.simple_spinner_item);
		activity.materialId = "0";
		// For example, choosing "钻石" loads diamond_array, sets materialIndex to 2 and materialId
		// to "53". The second-level listener then reads diamondArray[pos].
		if (item.equals("贵金属")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.metel_array,
					android.R.layout.simple_spinner_item);
			activity.materialIndex = 1;
			activity.materialId = "52";
		} else if (item.equals("钻石")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.diamond_array,
					android.R.layout.simple_spinner_item);
			activity.materialIndex = 2;
			activity.materialId = "53";
		} else if (item.equals("玉石")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.jade_array, android.R.layout.simple_spinner_item);
			activity.materialIndex = 3;
			activity.materialId = "54";
		} else if (item.equals("名贵彩宝")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.color_gem_array,
					android.R.layout.simple_spinner_item);
			activity.materialIndex = 4;
			activity.materialId = "56";
		}

		else if (item.equals("彩色宝石")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.color_stone_array,
					android.R.layout.simple_spinner_item);
			activity.materialIndex = 5;
			activity.materialId = "57";
		} else if (item.equals("玛瑙水晶")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.crystal_array, android.R.layout.simple_spinner_item);
			activity.materialId = "58";
			activity.materialIndex = 6;
		} else if (item.equals("人造宝石")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.synthetic_array,
					android.R.layout.simple_spinner_item);
			activity.materialId = "59";
			activity.materialIndex = 7;
		} else if (item.equals("观赏石")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.viewing_stone_array,
					android.R.layout.simple_spinner_item);
			activity.materialId = "60";
			activity.materialIndex = 8;
		} else if (item.equals("奢侈品")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.luxury_array, android.R.layout.simple_spinner_item);
			activity.materialId = "61";
			activity.materialIndex = 9;
		} else if (item.equals("古玩字画")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.antique_array, android.R.layout.simple_spinner_item);
			activity.materialId = "62";
			activity.materialIndex = 10;
		} else if (item.equals("有机宝石")) {
			adapter = ArrayAdapter.createFromResource(activity.context,
					R.array.organic_array, android.R.layout.simple_spinner_item);
			activity.materialId = "98";
			activity.materialIndex = 11;
		}

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Setting a new adapter replaces the sub-list, so the second-level spinner reports a new
		// selection and materialTwoId is recomputed for the new material.
		activity.materialTwoSpinner.setAdapter(adapter);
		activity.materialTwoSpinner
				.setOnItemSelectedListener(new MaterialTwoSelectListener(this));
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}
}
