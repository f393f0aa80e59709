/*
 * Grid page for pictures that are still visible. loadItems runs LoadPicturesTask, and each item's
 * menu (pic_to_hider, view_pic, delete_pic) reports its taps to PicShowItemClickListener.
 * hidePicture starts ShowToHiderThread behind a progress dialog that cannot be cancelled; the
 * dialog is built once and reused. confirmDelete shows a reused confirm dialog whose acceptance
 * calls onConfirm.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;

public class PicShowPage extends GridPage implements ConfirmCallback {
	Cursor cursor;

	ProgressDialog progressDialog;

	ItemListDialog menu;
	private ConfirmDialogBuilder deleteDialog;

	public PicShowPage(Context context, int id) {
		super(context, id);
		menu = new ItemListDialog(context, new String[] {
				context.getResources().getString(R.string.pic_to_hider),
				context.getResources().getString(R.string.view_pic),
				context.getResources().getString(R.string.delete_pic) });
		menu.setItemClickListener(new PicShowItemClickListener(this, context));
		this.setDialog(menu);
	}

	// 隐藏一个文件
	final void hidePicture() {
		// 显示我们已经开始隐藏文件了。
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle(R.string.tips);
			progressDialog.setMessage(context.getResources().getString(
					R.string.wait));
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
		new ShowToHiderThread(this).start();
	}

	final void confirmDelete() {
		if (deleteDialog == null) {
			deleteDialog = new ConfirmDialogBuilder(context,
					R.string.delete_pic_tips, this);
		}
		deleteDialog.show();
	}

	public void onConfirm() {
		// Deletes the file at the item's original path, where a visible picture still lives. No
		// database row is touched, and the grid reloads only if the delete reports success.
		if (MediaUtils.deleteFile(context, getSelectedItem().getOriginalPath())) {
			refresh();
		}
	}

	@Override
	public void loadItems() {
		new LoadPicturesTask(this).execute();
	}

	@Override
	public String getType() {
		return "pic_show";
	}

	@Override
	public int getTitleRes() {
		return R.string.show_pic;
	}

	@Override
	public int getIconRes() {
		return R.drawable.picshow;
	}

	public void closeCursor() {
		if (cursor != null) {
			cursor.close();
		}
	}

}
