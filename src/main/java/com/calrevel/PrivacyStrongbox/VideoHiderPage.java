/*
 * Grid page listing hidden videos, loaded by LoadHiddenVideosTask. Tapping one opens a three-entry
 * options dialog. Restore runs RestoreVideoThread behind a progress dialog. Delete asks for
 * confirmation, and onConfirm then removes the file, its database row and its grid entry. cursor
 * is package-visible so the loader can set it, and closeCursor releases it.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;

public class VideoHiderPage extends GridPage implements ConfirmCallback{
	ProgressDialog progressDialog;
	ItemListDialog optionsDialog;
	Cursor cursor;
	private ConfirmDialogBuilder deleteDialog;

	public VideoHiderPage(Context context, int id) {
		super(context, id);
		optionsDialog = new ItemListDialog(context,
				new String[] {
						context.getResources().getString(R.string.video_to_show),
						context.getResources().getString(R.string.view_video),
						context.getResources().getString(R.string.delete_video) });
		optionsDialog.setItemClickListener(new VideoHiderItemListener(this, context));
		// Registers the options dialog as the page's dialog in GridPage.
		setDialog(optionsDialog);
	}
	
	/**
	 * The dialog is built once and reused. It cannot be cancelled, so the user waits until
	 * RestoreVideoThread dismisses it, which it does on success and on failure.
	 */
	final void startRestoring() {
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(this.context);
			this.progressDialog.setTitle(R.string.tips);
			this.progressDialog.setMessage(this.context.getResources()
					.getString(R.string.wait));
			this.progressDialog.setCancelable(false);
		}
		this.progressDialog.show();
		new RestoreVideoThread(this).start();
	}
	

	final void confirmDelete() {
		// Created on first use and reused afterwards, with this page as the callback that receives
		// onConfirm.
		if (this.deleteDialog == null) {
			this.deleteDialog = new ConfirmDialogBuilder(this.context,
					R.string.delete_video_tips, this);
		}
		this.deleteDialog.show();
	}

	@Override
	public void onConfirm() {
		// The database row and grid entry are removed only when the file deletion returns true.
		if (MediaUtils.deleteFile(this.context, this.getSelectedItem().getPath())) {
			HiderDatabase.getInstance().deleteById(this.context, this.getSelectedItem().getId());
			this.refresh();
		}
	}

	@Override
	public void loadItems() {
		new LoadHiddenVideosTask(this).execute();
	}

	@Override
	public String getType() {
		return "video_hider";
	}

	@Override
	public int getTitleRes() {
		return R.string.hider_video;
	}
	@Override
	public int getIconRes() {
		return R.drawable.videohide;
	}
	public void closeCursor(){
		// Null while the loader has not set a cursor, in which case there is nothing to close.
		if(cursor != null){
			cursor.close();
		}
	}
}
