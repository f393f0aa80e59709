/*
 * Bridges the positive button of a ConfirmDialogBuilder dialog to a ConfirmCallback, so each
 * dialog can run its own action without subclassing.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final ConfirmDialogBuilder owner;

	ConfirmClickListener(ConfirmDialogBuilder confirmDialogBuilder,
			ConfirmCallback callback) {
		owner = confirmDialogBuilder;
		this.callback = callback;
	}

	private final ConfirmCallback callback;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Runs on every positive-button click, whichever button index is passed.
		callback.onConfirm();
	}

}
