/*
 * Background thread that restores the selected hidden video. It moves the file through MediaUtils
 * and deletes its database row, then broadcasts hidertoshow on success or failed otherwise. The
 * page's progress dialog is dismissed in both cases.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Intent;

class RestoreVideoThread extends Thread {
	final VideoHiderPage page;

	RestoreVideoThread(VideoHiderPage page) {
		super();
		this.page = page;
	}

	@Override
	public void run() {
		if(MediaUtils.moveFile(page.context, page.getSelectedItem()) != null){
			if(HiderDatabase.getInstance().deleteById(page.context,page.getSelectedItem().getId())){
				page.context.sendBroadcast(new Intent("cn.menue.photohider.hidertoshow"));
				page.progressDialog.dismiss();
				return;
			}
		}
		page.context.sendBroadcast(new Intent("cn.menue.photohider.failed"));
		page.progressDialog.dismiss();
	}
}
