/*
 * Builds a cancelable confirmation dialog with a fixed title, the given message, and OK and Cancel
 * buttons, where only OK triggers the callback.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialogBuilder extends AlertDialog.Builder {

	protected ConfirmDialogBuilder(Context ctx, int msgRes,
			ConfirmCallback callback) {
		super(ctx);
		setCancelable(true);
		setTitle(R.string.tips);
		setMessage(msgRes);
		setPositiveButton(R.string.ok,
				new ConfirmClickListener(this, callback));
		// A null listener lets Cancel just close the dialog.
		setNegativeButton(R.string.cancel, null);
	}

}
