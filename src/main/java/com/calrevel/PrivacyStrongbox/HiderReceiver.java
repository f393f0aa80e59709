/*
 * Receives the app's move and status broadcasts for HiderActivity. When an item is hidden or
 * restored, the selected item of the source page is appended to the target page and the source
 * page is refreshed. A low-space broadcast shows a toast.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class HiderReceiver extends BroadcastReceiver {
	final HiderActivity owner;

	HiderReceiver(HiderActivity hiderActivity) {
		owner = hiderActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("cn.menue.photohider.showtohider")) {
			// Takes the show page's current selection, so that selection must still be set when
			// the broadcast arrives.
			owner.hiderPage.addItem(owner.showPage.getSelectedItem());
			owner.showPage.refresh();
		} else if (action.equals("cn.menue.photohider.hidertoshow")) {
			owner.showPage.addItem(owner.hiderPage.getSelectedItem());
			owner.hiderPage.refresh();
		} else if(action.equals("cn.menue.photohider.failed")){
			// failures are not reported to the user
		} else if(action.equals("cn.menue.photohider.sdcard_no_space")){
			// Sent by MediaUtils when a copy would not fit in free external storage.
			Toast.makeText(context, context.getResources().getString(R.string.sdcard_no_space),
					Toast.LENGTH_SHORT).show();
		}
	}

}
