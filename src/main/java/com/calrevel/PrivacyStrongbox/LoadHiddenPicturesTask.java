/*
 * Loads the hidden pictures (database type 0) for PicHiderPage off the UI thread. doInBackground
 * walks the page's cursor and turns each row whose file still exists into a MediaItem, then
 * publishes it. onProgressUpdate then hands each batch to the page's addItems on the UI thread.
 * The cursor is a field of the page, so this task and the page's closeCursor work on the same
 * object.
 */
package com.calrevel.PrivacyStrongbox;

import android.os.AsyncTask;

import java.io.File;

class LoadHiddenPicturesTask extends AsyncTask<Object, MediaItem, Object> {

	final PicHiderPage owner;

	LoadHiddenPicturesTask(PicHiderPage owner) {
		this.owner = owner;
	}

	public void updateItems(MediaItem... values) {
		owner.addItems(values);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The query runs only when the page holds no cursor; a cursor the page already set is read
		// on from its current position.
		if (owner.cursor == null) {
			owner.cursor = HiderDatabase.getInstance().queryByType(owner.context, 0);
		}
		try {
			// 如果有图片。
			if (owner.cursor != null && owner.cursor.getCount() > 0) {
				// 跳过文件已不存在的记录。
				while (owner.cursor.moveToNext()) {
					if (new File(owner.cursor.getString(owner.cursor
							.getColumnIndexOrThrow("path")))
							.exists()) {
						MediaItem item = new MediaItem();

						item.setId(owner.cursor.getInt(owner.cursor
								.getColumnIndexOrThrow("_id")));
						item.setOriginalPath(owner.cursor.getString(owner.cursor
								.getColumnIndexOrThrow("ori_path")));
						item.setPath(owner.cursor.getString(owner.cursor
								.getColumnIndexOrThrow("path")));
						item.setThumbnail(HiderDatabase.getInstance().decodeBitmap(owner.cursor
								.getBlob(owner.cursor
										.getColumnIndexOrThrow("data"))));
						item.setType(owner.cursor
								.getInt(owner.cursor
										.getColumnIndexOrThrow("type")));
						item.setMimeType(owner.cursor.getString(owner.cursor
								.getColumnIndexOrThrow("mime_type")));
						// A row whose data blob yields no thumbnail is dropped, so only items with
						// a thumbnail reach the grid.
						if (item.getThumbnail() != null) {
							this.publishProgress(item);
						}
					}
				}
			}
		} catch (IllegalArgumentException e) {
			// getColumnIndexOrThrow throws this when a column is missing; loading stops at that
			// row, and items already published stay in the grid.
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs on every outcome, including the silently swallowed OutOfMemoryError, so
			// both the cursor and the database are closed after each load.
			if (owner.cursor != null) {
				owner.cursor.close();
			}
			HiderDatabase.getInstance().closeDatabase();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// 结束加载。
	}

	@Override
	public void onProgressUpdate(MediaItem... values) {
		this.updateItems(values);
	}
}
