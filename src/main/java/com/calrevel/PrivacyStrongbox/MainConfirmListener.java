/*
 * Dialog button handler that makes MainActivity send its feedback email.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.DialogInterface;

class MainConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity owner;

	MainConfirmListener(MainActivity mainActivity) {
		owner = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.sendFeedbackEmail();
	}

}
