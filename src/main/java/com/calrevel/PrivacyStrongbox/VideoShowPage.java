/*
 * Grid page listing visible videos found by MediaLoadTask. Its options dialog can hide a video
 * through HideVideoThread behind a progress dialog, view it, or delete it after confirmation.
 * Deleting here uses the original path and touches no database row, unlike the hidden page.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;

public class VideoShowPage extends GridPage implements ConfirmCallback{
	ProgressDialog progressDialog;
	ItemListDialog optionsDialog;
	Cursor cursor;
	private ConfirmDialogBuilder deleteDialog;

	public VideoShowPage(Context context, int id) {
		super(context, id);
		optionsDialog = new ItemListDialog(context,
				new String[] {
						context.getResources().getString(R.string.video_to_hider),
						context.getResources().getString(R.string.view_video),
						context.getResources().getString(R.string.delete_video) });
		optionsDialog.setItemClickListener(new VideoShowItemListener(this, context));
		setDialog(optionsDialog);
	}
	
	/**
	 * The dialog is built once and cannot be cancelled. HideVideoThread dismisses it on success
	 * and on failure.
	 */
	final void startHiding() {
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(this.context);
			this.progressDialog.setTitle(R.string.tips);
			this.progressDialog.setMessage(this.context.getResources()
					.getString(R.string.wait));
			this.progressDialog.setCancelable(false);
		}
		this.progressDialog.show();
		new HideVideoThread(this).start();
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
		// The grid entry is dropped only when the file deletion returns true.
		if (MediaUtils.deleteFile(this.context, this.getSelectedItem().getOriginalPath())) {
			this.refresh();
		}
	}

	@Override
	public void loadItems() {
		new MediaLoadTask(this).execute();
	}

	@Override
	public String getType() {
		return "video_show";
	}

	@Override
	public int getTitleRes() {
		return R.string.show_video;
	}
	@Override
	public int getIconRes() {
		return R.drawable.videoshow;
	}
	
	public void closeCursor(){
		if(cursor != null){
			cursor.close();
		}
	}
}
