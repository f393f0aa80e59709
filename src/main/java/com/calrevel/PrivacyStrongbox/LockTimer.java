/*
 * Polling thread that ends a password lockout. Every 300 ms it checks whether three minutes
 * (180000 ms) have passed since the guard's startTime. Once they have, it clears the error count,
 * tells the listener, and stops. setRunning(false) ends the loop after the current sleep.
 */
package com.calrevel.PrivacyStrongbox;

class LockTimer extends Thread {
	/** 子スレッド実行状態 */
	private boolean running = true;
	final PasswordGuard lockManager;

	LockTimer(PasswordGuard lockManager) {
		super();
		this.lockManager = lockManager;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (System.currentTimeMillis() - lockManager.startTime >= 1000 * 60 * 3) {
				running = false;
				lockManager.errorCount = 0;
				lockManager.listener.onUnlocked();
			}
		}
	}
}
