/*
 * Grid page for hidden pictures. loadItems starts LoadHiddenPicturesTask, and tapping an item
 * opens a three-entry menu whose taps PicHiderItemClickListener turns into restore, view or
 * delete. Restore runs RestorePictureThread behind a progress dialog that cannot be cancelled.
 * Delete goes through a confirm dialog that calls back onConfirm.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;

public class PicHiderPage extends GridPage implements ConfirmCallback {
	private ConfirmDialogBuilder confirmDialog;
	ProgressDialog progressDialog;
	public PicHiderPage(Context ctx, int id) {
		super(ctx, id);
		// The order of these entries sets the positions the listener switches on: 0 restore, 1
		// view, 2 delete.
		itemDialog=new ItemListDialog(ctx, 
				new String[]{
				ctx.getResources().getString(R.string.pic_to_show),
				ctx.getResources().getString(R.string.view_pic),
				ctx.getResources().getString(R.string.delete_pic)
		});
		itemDialog.setItemClickListener(new PicHiderItemClickListener(this, ctx));
		setDialog(itemDialog);
	}
	final void startRestoring(){
		if(progressDialog==null){
			progressDialog=new ProgressDialog(context);
			progressDialog.setTitle(R.string.tips);
			progressDialog.setMessage(context.getResources().getString(R.string.wait));
			progressDialog.setCancelable(false);
		}
		// The dialog is shown before the thread starts because RestorePictureThread dismisses it
		// when done; started first, the thread could dismiss it before it appears.
		progressDialog.show();
		new RestorePictureThread(this).start();
	}
	final void showDeleteConfirm(){
		if(confirmDialog==null){
			confirmDialog=new ConfirmDialogBuilder(context, R.string.delete_pic_tips, this);
		}
		confirmDialog.show();
	}
	public void onConfirm() {
		// The file is removed only once its row is gone, and the grid reloads only then; a failed
		// row delete leaves both the file and the grid as they were.
		if (HiderDatabase.getInstance().deleteById(context, getSelectedItem().getId())) {
			MediaUtils.deleteFile(context, getSelectedItem().getPath());
			refresh();
		}
	}
	@Override
	public void loadItems() {
		new LoadHiddenPicturesTask(this).execute();
	}
	@Override
	public String getType() {
		return "pic_hider";
	}
	@Override
	public int getTitleRes() {
		return R.string.hider_pic;
	}
	@Override
	public int getIconRes() {
		return R.drawable.pichide;
	}
	/**
	 * LoadHiddenPicturesTask fills and closes this cursor, and it queries only while the field is
	 * null.
	 */
	Cursor cursor;
	ItemListDialog itemDialog;
	public void closeCursor(){
		if(cursor!=null){
			cursor.close();
		}
	}
}
