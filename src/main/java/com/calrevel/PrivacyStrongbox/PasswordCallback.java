/*
 * Notified by the password guard when a lockout starts and ends.
 */
package com.calrevel.PrivacyStrongbox;

public interface PasswordCallback {
	public void onLocked();

	public void onUnlocked();
}
