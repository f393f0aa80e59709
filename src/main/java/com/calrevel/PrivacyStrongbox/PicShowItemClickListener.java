/*
 * Handles taps on the per-picture menu: position 0 hides the selected picture, 1 opens its
 * original file in an external viewer, and 2 asks to confirm deletion.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class PicShowItemClickListener implements AdapterView.OnItemClickListener {
	private final Context context;
	final PicShowPage owner;

	PicShowItemClickListener(PicShowPage owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		switch (pos) {
			case 0:// 隐藏
				owner.hidePicture();
				break;
			case 1: {// 查看
				// ACTION_VIEW with a file URI and the item's MIME type lets the system pick a
				// matching viewer app.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(owner
								.getSelectedItem().getOriginalPath())),
						owner.getSelectedItem().getMimeType());
				context.startActivity(intent);
			}
				break;
			case 2:
				owner.confirmDelete();
				break;
			default:
				break;
		}
		// The menu closes after every tap, including unknown positions.
		owner.menu.dismiss();
	}
}
