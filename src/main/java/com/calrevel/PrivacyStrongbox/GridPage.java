/*
 * Base for a tab page that shows media thumbnails in a GridView taken from the hosting Activity's
 * layout. The constructor sizes the grid, wires a click listener and a ThumbnailAdapter, then asks
 * the subclass to load its items. Subclasses supply the tab id, title, icon and loader.
 * selectedIndex is the shared position into the adapter that getSelectedItem and refresh both
 * read, so it must hold the chosen position before either is called.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.GridView;

public abstract class GridPage{
	private GridView gridView;
	private ThumbnailAdapter adapter;
	private Display display;
	protected Context context;
	Dialog dialog;
	int selectedIndex;

	public GridPage(Context context, int id) {
		this.context = context;
		display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The context must be an Activity whose layout already contains this grid id, or the cast
		// or lookup fails.
		this.gridView = (GridView) ((Activity) context).findViewById(id);
		// One column per 160 pixels of display width, with the remainder dropped: a 480-pixel-wide
		// display gives 3 columns and a 500-pixel one also gives 3.
		this.gridView.setNumColumns(display.getWidth() / 160);
		this.gridView.setClipToPadding(false);
		this.gridView.setOnItemClickListener(new PickerItemClickListener(this));
		this.adapter = new ThumbnailAdapter(this, context);
		this.gridView.setAdapter(adapter);
		// This runs inside the superclass constructor, before subclass field initializers and
		// constructor bodies run, so the cursor fields that the loaders set have no initializer.
		loadItems();
	}
	
	public abstract int getIconRes();
	
	public abstract int getTitleRes();

	public abstract String getType();

	public abstract void loadItems();

	public void refresh() {
		// Drops the entry at selectedIndex, so it must still point at the item that was just moved
		// or deleted.
		adapter.removeItem(selectedIndex);
		adapter.notifyDataSetChanged();
	}
	protected void setDialog(ItemListDialog itemDialog) {
		this.dialog = itemDialog;
	}
	public void addItem(MediaItem item) {
		adapter.addItem(item);
		adapter.notifyDataSetChanged();
	}

	protected void addItems(MediaItem... mediaItems) {
		for(MediaItem i:mediaItems) {
			adapter.addItem(i);
			// The adapter is notified after each added item rather than once at the end.
			adapter.notifyDataSetChanged();
		}
	}

	public MediaItem getSelectedItem() {
		return adapter.getMediaItem(selectedIndex);
	}
}
