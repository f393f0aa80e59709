/*
 * Background thread that hides the page's selected video. It moves the file through MediaUtils,
 * stores the new path and database id on the item, then broadcasts success or failure and
 * dismisses the page's progress dialog in either case.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Intent;

class HideVideoThread extends Thread {
	final VideoShowPage page;

	HideVideoThread(VideoShowPage page) {
		super();
		this.page = page;
	}

	@Override
	public void run() {
		String path = MediaUtils.hideFile(page.context, page.getSelectedItem().getOriginalPath());
		if(path != null){
			page.getSelectedItem().setPath(path);
			long id = HiderDatabase.getInstance().insertItem(page.getSelectedItem(), page.context);
			// -1 means the database insert failed; any other id is narrowed to int and stored on
			// the item.
			if(id != -1){
				page.getSelectedItem().setId((int)id);
				page.context.sendBroadcast(new Intent("cn.menue.photohider.showtohider"));
				page.progressDialog.dismiss();
				return;
			}
		}
		page.context.sendBroadcast(new Intent("cn.menue.photohider.failed"));
		page.progressDialog.dismiss();
	}
}
