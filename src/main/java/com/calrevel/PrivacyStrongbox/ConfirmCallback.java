/*
 * Callback run when the user accepts a confirmation dialog.
 */
package com.calrevel.PrivacyStrongbox;

public interface ConfirmCallback {
	public void onConfirm();
}
