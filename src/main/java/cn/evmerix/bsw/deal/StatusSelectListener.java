/*
 * Stores the value string at the chosen status position, statusValues[pos], as the activity's
 * statusId. The labels come from status_labels, so both arrays must keep the same order.
 */
package cn.evmerix.bsw.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class StatusSelectListener implements AdapterView.OnItemSelectedListener {

	final DealSubActivity activity;

	StatusSelectListener(DealSubActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		Spinner spinner = (Spinner) parent;
		activity.statusId = activity.statusValues[pos];
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}
}
