/*
 * Dialog button handler for MainActivity that does nothing beyond the dialog's own closing.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnClickListener {
	final MainActivity owner;

	MainDismissListener(MainActivity mainActivity) {
		owner = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the dialog just closes
	}

}
