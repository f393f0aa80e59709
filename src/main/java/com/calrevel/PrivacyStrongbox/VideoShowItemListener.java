/*
 * Handles a choice in a visible video's options dialog. Positions follow the string order in
 * VideoShowPage: 0 hides, 1 opens the file by its original path and MIME type, and 2 asks to
 * delete. The dialog is dismissed after any choice, including one outside 0 to 2.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class VideoShowItemListener implements AdapterView.OnItemClickListener {
	final VideoShowPage page;
	private final Context context;

	VideoShowItemListener(VideoShowPage page, Context context) {
		super();
		this.page = page;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		switch (index) {
		case 0:
			page.startHiding();
			break;
		case 1:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(page.getSelectedItem().getOriginalPath())), page.getSelectedItem()
					.getMimeType());
			this.context.startActivity(intent);
			break;
		case 2:
			page.confirmDelete();
			break;
		}
		page.optionsDialog.dismiss();
	}

}
