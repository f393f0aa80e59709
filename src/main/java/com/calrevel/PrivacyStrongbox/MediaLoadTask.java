/*
 * Loads videos from MediaStore off the UI thread and streams them to a VideoShowPage.
 * doInBackground reuses the page's cursor, querying it first if null, and builds one MediaItem per
 * row. Only items that have a thumbnail are published. Each published item reaches owner.addItems
 * on the UI thread through onProgressUpdate, so the grid fills up as items load.
 */
package com.calrevel.PrivacyStrongbox;

import android.os.AsyncTask;
import android.provider.MediaStore.MediaColumns;

class MediaLoadTask extends AsyncTask<Object, MediaItem, Object> {
	final VideoShowPage owner;

	MediaLoadTask(VideoShowPage videoShowPage) {
		owner = videoShowPage;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (owner.cursor == null) {
			// Stays null when storage is unmounted, and then nothing is loaded.
			owner.cursor = MediaUtils.queryMedia(owner.context, MediaUtils.videoUri, MediaUtils.videoColumns);
		}

		if (owner.cursor != null) {
			try {
				while (owner.cursor.moveToNext()) {

					MediaItem mediaItem = new MediaItem();
					// getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
					// which ends the loop below.
					mediaItem.setId(owner.cursor.getInt(owner.cursor.getColumnIndexOrThrow(MediaColumns._ID)));
					mediaItem.setOriginalPath(owner.cursor.getString(owner.cursor.getColumnIndexOrThrow(MediaColumns.DATA)));
					mediaItem.setThumbnail(MediaUtils.getVideoThumbnail(owner.context, mediaItem.getId()));
					// Marks every item from this task as a video.
					mediaItem.setType(1);
					mediaItem.setMimeType(owner.cursor.getString(owner.cursor.getColumnIndexOrThrow(MediaColumns.MIME_TYPE)));
					// Rows without a thumbnail are skipped, so the grid never shows an empty cell.
					if (mediaItem.getThumbnail() != null) {
						publishProgress(mediaItem);
					}
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError err) {
				// stop loading when thumbnails no longer fit in memory
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (owner.cursor != null) {
					// The cursor is always closed, even after an error or running out of memory,
					// so this task reads it only once.
					owner.cursor.close();
				}
			}
		}
		return null;
	}

	@Override
	public void onProgressUpdate(MediaItem... progress) {
		deliverItems(progress);
	}

	@Override
	protected void onPostExecute(Object result) {

	}

	public void deliverItems(MediaItem... mediaItems) {
		owner.addItems(mediaItems);
	}
}
