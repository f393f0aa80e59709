/*
 * Base for password-check outcomes; each keeps the guard that perform acts on.
 */
package com.calrevel.PrivacyStrongbox;

abstract class PasswordAction {
	final PasswordGuard manager;

	PasswordAction(PasswordGuard manager) {
		super();
		this.manager = manager;
	}

	/**
	 * パスワード判定の結果に応じた処理を実行する。
	 */
	abstract void perform();

}
