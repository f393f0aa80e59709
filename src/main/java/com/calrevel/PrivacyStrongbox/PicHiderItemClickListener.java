/*
 * Routes taps in the hidden-picture menu by position. Position 0 restores the page's selected
 * item. Position 1 opens it in a viewer with an ACTION_VIEW file URI and its stored mime type.
 * Position 2 asks for delete confirmation. The menu is dismissed after every tap, unknown
 * positions included.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class PicHiderItemClickListener implements AdapterView.OnItemClickListener {
	private final Context context;
	final PicHiderPage owner;

	PicHiderItemClickListener(PicHiderPage owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		switch (pos) {
			case 0:
				owner.startRestoring();
				break;
			case 1: {// 查看
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(owner
								.getSelectedItem().getPath())),
						owner.getSelectedItem().getMimeType());
				context.startActivity(intent);
			}
				break;
			case 2:// 删除
				owner.showDeleteConfirm();
				break;
			default:
				break;
		}
		owner.itemDialog.dismiss();
	}
}
