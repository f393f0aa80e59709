/*
 * Turns messages into the enabled state of PhotoHiderActivity's load button: 0 enables it and 1
 * disables it, and other codes are ignored. It lets code on other threads change the button by
 * sending a message.
 */
package com.calrevel.PrivacyStrongbox;

import android.os.Handler;
import android.os.Message;

class PhotoHiderHandler extends Handler {
	final PhotoHiderActivity owner;

	PhotoHiderHandler(PhotoHiderActivity photoHiderActivity) {
		owner = photoHiderActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.loadButton.setEnabled(true);
			break;

		case 1:
			owner.loadButton.setEnabled(false);
			break;
		}
	}
}
