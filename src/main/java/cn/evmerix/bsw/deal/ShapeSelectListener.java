/*
 * Stores the value string at the chosen shape position, shapeValues[pos], as the activity's
 * shapeId, which submitDeal requires before posting.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;

class ShapeSelectListener implements AdapterView.OnItemSelectedListener {
	final DealSubActivity activity;

	ShapeSelectListener(DealSubActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		activity.shapeId = activity.shapeValues[pos];
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}
}
