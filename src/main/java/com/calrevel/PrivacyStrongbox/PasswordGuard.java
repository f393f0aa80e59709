/*
 * Keeps the stored password, the wrong-entry count and the lock start time in the "photohider"
 * preferences. loadState must run first: it reads the password and decides whether a lock is still
 * active. checkPassword then picks a PasswordAction by comparing the input and the error count,
 * and performs it. saveState stops any lock timer, waits for it to end, then persists the error
 * count.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class PasswordGuard {
	PasswordCallback listener;
	private String pwd;
	long startTime = 0;
	private SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int errorCount;
	LockTimer lockThread;
	private PasswordAction state;

	public PasswordGuard(Context context, PasswordCallback listener) {
		this.context = context;
		this.setListener(listener);
		prefs = context.getSharedPreferences("photohider", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	Context context;

	void showToast(int sId) {
		Toast.makeText(context, context.getResources().getString(sId),
				Toast.LENGTH_SHORT).show();
	}

	public void saveState() {
		if (lockThread != null) {
			lockThread.setRunning(false);
			try {
				lockThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		editor.putInt("pwd_error_time", errorCount);
		editor.commit();
	}

	public void setListener(PasswordCallback listener) {
		this.listener = listener;
	}

	public void checkPassword(String pwd) {
		if (pwd.equals("")) {
			state = new EmptyPasswordState(this);
		} else {
			if (pwd.equals(this.pwd)) {
				state = new OpenMainAction(this);
			} else if (!pwd.equals(this.pwd) && errorCount < 2) {
				state = new WrongPasswordAction(this);
			} else if (!pwd.equals(this.pwd) && errorCount >= 2) {
				state = new LockoutAction(this);
			}
		}
		state.perform();
	}

	// 读取状态。
	public void loadState() {
		// Falls back to a built-in default when no password has been saved.
		pwd = prefs.getString("pwd", "12345");
		startTime = prefs.getLong("start_time", 0);
		errorCount = prefs.getInt("pwd_error_time", 0);
		// 锁定解除。
		if ((System.currentTimeMillis()) - startTime >= 3 * 60 * 1000) {
			errorCount = errorCount <= 2 ? errorCount : 0;
			listener.onUnlocked();
		} else {
			lockThread = new LockTimer(this);
			lockThread.start();
			listener.onLocked();
		}
	}
}
