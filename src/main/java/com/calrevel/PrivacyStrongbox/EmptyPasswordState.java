/*
 * Password action chosen for an empty entry; performing it only shows the empty-password toast.
 */
package com.calrevel.PrivacyStrongbox;

class EmptyPasswordState extends PasswordAction {
	
	final PasswordGuard owner;

	EmptyPasswordState(PasswordGuard owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	void perform() {
		owner.showToast(R.string.pwd_empty);
	}
}
