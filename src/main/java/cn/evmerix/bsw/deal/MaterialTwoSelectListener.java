/*
 * Turns a position in the second-level material spinner into a value string and stores it in the
 * activity's materialTwoId. The value array is chosen by the materialIndex that
 * MaterialSelectListener set just before loading this list. Each value array must have at least as
 * many entries as the matching label array, or the lookup throws.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class MaterialTwoSelectListener implements AdapterView.OnItemSelectedListener {

	final MaterialSelectListener parentListener;

	MaterialTwoSelectListener(
			MaterialSelectListener materialSelectListener) {
		parentListener = materialSelectListener;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		Spinner spinner = (Spinner) parent;
		String item = (String) spinner.getItemAtPosition(pos);
		// Indices 1 to 11 match the order of branches in MaterialSelectListener. Any other index
		// matches no case and leaves materialTwoId as it was.
		switch (parentListener.activity.materialIndex) {
		case 1:
			parentListener.activity.materialTwoId = parentListener.activity.metalArray[pos];
			break;
		case 2:
			parentListener.activity.materialTwoId = parentListener.activity.diamondArray[pos];
			break;
		case 3:
			parentListener.activity.materialTwoId = parentListener.activity.jadeArray[pos];
			break;
		case 4:
			parentListener.activity.materialTwoId = parentListener.activity.coloredGemArray[pos];
			break;
		case 5:
			parentListener.activity.materialTwoId = parentListener.activity.colorStoneArray[pos];
			break;
		case 6:
			parentListener.activity.materialTwoId = parentListener.activity.crystalArray[pos];
			break;
		case 7:
			parentListener.activity.materialTwoId = parentListener.activity.syntheticArray[pos];
			break;
		case 8:
			parentListener.activity.materialTwoId = parentListener.activity.viewingStoneArray[pos];
			break;
		case 9:
			parentListener.activity.materialTwoId = parentListener.activity.luxuryArray[pos];
			break;
		case 10:
			parentListener.activity.materialTwoId = parentListener.activity.antiqueArray[pos];
			break;
		case 11:
			parentListener.activity.materialTwoId = parentListener.activity.organicArray[pos];
			break;
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}
}
