/*
 * Moves the selected hidden picture back, off the UI thread. The database row is deleted only when
 * MediaUtils.moveFile returned a path. Either way, one of two broadcasts reports the outcome and
 * the page's progress dialog is closed.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Intent;

class RestorePictureThread extends Thread {

	final PicHiderPage owner;

	RestorePictureThread(PicHiderPage owner) {
		this.owner = owner;
	}

	public void run() {
		String newPath = MediaUtils.moveFile(owner.context, owner.getSelectedItem());
		if (newPath != null
				&& HiderDatabase.getInstance().deleteById(owner.context,
				owner.getSelectedItem().getId())) {
			owner.context.sendBroadcast(new Intent("cn.menue.photohider.hidertoshow"));
			owner.progressDialog.dismiss();
		} else {
			owner.context.sendBroadcast(new Intent("cn.menue.photohider.failed"));
			owner.progressDialog.dismiss();
		}
	}
}
