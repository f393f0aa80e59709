/*
 * Background thread that moves the selected picture into hiding and records it in HiderDatabase.
 * It then broadcasts success or failure, and closes the owner's progress dialog in either case.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Intent;

class ShowToHiderThread extends Thread {
	final PicShowPage owner;

	ShowToHiderThread(PicShowPage owner) {
		this.owner = owner;
	}

	public void run() {
		// return the new path
		String newPath = MediaUtils.hideFile(owner.context, owner
				.getSelectedItem().getOriginalPath());
		// first add to hider database
		if (newPath != null) {
			owner.getSelectedItem().setPath(newPath);
			long result = HiderDatabase.getInstance().insertItem(
					owner.getSelectedItem(),
					owner.context);
			// A result of -1 counts as failure; otherwise the returned row id replaces the item's
			// id.
			if (result != -1) {
				owner.getSelectedItem().setId((int) result);
				owner.context
						.sendBroadcast(new Intent("cn.menue.photohider.showtohider"));
				owner.progressDialog.dismiss();
				return;
			}
		}
		owner.context.sendBroadcast(new Intent("cn.menue.photohider.failed"));
		owner.progressDialog.dismiss();
	}
}
