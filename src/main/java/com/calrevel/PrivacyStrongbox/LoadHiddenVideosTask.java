/*
 * Fills VideoHiderPage with its hidden videos. On a worker thread, doInBackground reuses or opens
 * the page's cursor and builds a MediaItem from each row's _id, ori_path, path, data blob, type
 * and mime_type columns, then publishes it. onProgressUpdate passes each published batch to the
 * page's addItems. The cursor is a field of the page, so it is shared with the page's own
 * closeCursor.
 */
package com.calrevel.PrivacyStrongbox;

import android.os.AsyncTask;

import java.io.File;

/**
 * Reads rows of type 1 and publishes each one whose file exists and whose thumbnail decodes.
 */
class LoadHiddenVideosTask extends AsyncTask<Object, MediaItem, Object> {
	final VideoHiderPage page;

	LoadHiddenVideosTask(VideoHiderPage page) {
		super();
		this.page = page;
	}

	public void publishItems(MediaItem... mediaItems) {
		page.addItems(mediaItems);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// A cursor already on the page is reused without a new query, so iteration goes on from
		// wherever that cursor stands.
		if (page.cursor == null) {
			page.cursor = HiderDatabase.getInstance().queryByType(
					page.context, 1);
		}
		try {
			// A null or empty cursor publishes nothing, but the finally block still closes the
			// database.
			if (page.cursor != null && page.cursor.getCount() > 0) {
				while (page.cursor.moveToNext()) {
					File file = new File(page.cursor.getString(page.cursor
							.getColumnIndexOrThrow("path")));
					// Rows whose file is missing are skipped, not removed from the database.
					if (file.exists()) {
						MediaItem item = new MediaItem();
						item.setId(page.cursor.getInt(page.cursor
								.getColumnIndexOrThrow("_id")));
						item.setOriginalPath(page.cursor.getString(page.cursor
								.getColumnIndexOrThrow("ori_path")));
						item.setPath(page.cursor.getString(page.cursor
								.getColumnIndexOrThrow("path")));
						item.setThumbnail(HiderDatabase.getInstance()
								.decodeBitmap(
										page.cursor.getBlob(page.cursor
												.getColumnIndexOrThrow("data"))));

						item.setType(page.cursor.getInt(page.cursor
								.getColumnIndexOrThrow("type")));
						item.setMimeType(page.cursor.getString(page.cursor
								.getColumnIndexOrThrow("mime_type")));
						// Rows whose blob does not decode to a thumbnail are left out of the grid.
						if (item.getThumbnail() != null) {
							// Each item is published on its own, so the grid grows row by row
							// instead of all at once at the end.
							publishProgress(item);
						}
					}
				}
			}
		} catch (IllegalArgumentException illArgExc) {
			// Thrown by getColumnIndexOrThrow when a column is absent; the remaining rows are then
			// not read.
			illArgExc.printStackTrace();
		} catch (OutOfMemoryError ome) {
			// メモリ不足の場合は読み込みを中断する
		} catch (Exception exc) {
			exc.printStackTrace();
		} finally {
			// The cursor and database are closed whatever the outcome, including an early exit.
			if (page.cursor != null) {
				page.cursor.close();
			}
			HiderDatabase.getInstance().closeDatabase();
		}
		return null;
	}

	/**
	 * Nothing happens when loading ends, so the page gets no signal beyond the last addItems call.
	 */
	@Override
	protected void onPostExecute(Object result) {

	}

	@Override
	public void onProgressUpdate(MediaItem... mediaItems) {
		// This method runs on the UI thread, where the adapter is updated.
		publishItems(mediaItems);
	}

}
