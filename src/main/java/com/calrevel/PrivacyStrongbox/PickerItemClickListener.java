package com.calrevel.PrivacyStrongbox;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a grid tap on a GridPage by storing the tapped position in selectedIndex and then
 * opening the page's action dialog. Taps are ignored while no dialog is set; the index is stored
 * first so the dialog's actions see it.
 */
class PickerItemClickListener implements AdapterView.OnItemClickListener {
	final GridPage owner;

	PickerItemClickListener(GridPage gridPage) {
		owner = gridPage;
	}

	public void onItemClick(AdapterView<?> view, View v, int i, long id) {
		if (owner.dialog != null) {
			owner.selectedIndex = i;
			owner.dialog.show();
		}
	}
}
