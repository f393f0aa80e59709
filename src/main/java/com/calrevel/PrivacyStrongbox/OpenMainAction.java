/*
 * Action for a correct password: resets the guard's error count and starts MainActivity from the
 * guard's context.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Intent;

class OpenMainAction extends PasswordAction {
	final PasswordGuard lockManager;

	OpenMainAction(PasswordGuard lockManager) {
		super(lockManager);
		this.lockManager = lockManager;
	}

	@Override
	void perform() {
		lockManager.errorCount = 0;
		lockManager.context.startActivity(new Intent(lockManager.context,
				MainActivity.class));
	}

}
