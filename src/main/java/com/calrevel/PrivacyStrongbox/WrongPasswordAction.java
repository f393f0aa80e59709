/*
 * Action for a wrong password that does not lock: counts the error toward the guard's total and
 * shows an error toast.
 */
package com.calrevel.PrivacyStrongbox;

class WrongPasswordAction extends PasswordAction {
	final PasswordGuard lockManager;

	WrongPasswordAction(PasswordGuard lockManager) {
		super(lockManager);
		this.lockManager = lockManager;
	}

	@Override
	void perform() {
		lockManager.errorCount++;
		lockManager.showToast(R.string.pwd_error);
	}

}
