/*
 * Action run when a wrong password triggers a lockout. It counts the error, records the lock start
 * time in memory and in the guard's preference editor, starts a LockTimer to lift the lock after
 * the wait, and notifies the listener and the user.
 */
package com.calrevel.PrivacyStrongbox;

class LockoutAction extends PasswordAction {
	final PasswordGuard lockManager;

	LockoutAction(PasswordGuard lockManager) {
		super(lockManager);
		this.lockManager = lockManager;
	}

	@Override
	void perform() {
		lockManager.errorCount++;
		lockManager.startTime = System.currentTimeMillis();
		lockManager.editor.putLong("start_time", lockManager.startTime);
		lockManager.editor.commit();
		lockManager.lockThread = new LockTimer(lockManager);
		lockManager.lockThread.start();
		lockManager.listener.onLocked();
		lockManager.showToast(R.string.pwd_error_most);

	}

}
