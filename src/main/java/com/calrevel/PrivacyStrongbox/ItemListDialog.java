/*
 * Full-height dialog that lists the given strings, one row each. Row taps go to the listener set
 * with setItemClickListener, which receives the row's position in contentList.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ItemListDialog extends Dialog {
	private ListView listView;

	public ItemListDialog(Context ctx, String[] contentList) {
		super(ctx, R.style.FullHeightDialog);
		setContentView(R.layout.item_click_dialog);
		listView = (ListView) findViewById(R.id.lv_ope);
		ArrayAdapter<String> contentAdapter = new ArrayAdapter<String>(ctx,
				android.R.layout.simple_expandable_list_item_1, contentList);
		listView.setAdapter(contentAdapter);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		// Replaces any earlier listener; with none set, taps do nothing.
		listView.setOnItemClickListener(listener);
	}

}
