/*
 * Background loader that walks the device's image media query and hands each picture to
 * PicShowPage. doInBackground builds one MediaItem per cursor row and publishes it;
 * onProgressUpdate runs on the UI thread and forwards the batch to owner.addItems.
 */
package com.calrevel.PrivacyStrongbox;

import android.os.AsyncTask;
import android.provider.MediaStore;

class LoadPicturesTask extends AsyncTask<Object, MediaItem, Object> {

    final PicShowPage owner;

    LoadPicturesTask(PicShowPage owner) {
        this.owner = owner;
    }

    public void updateItems(MediaItem... values) {
        owner.addItems(values);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cursor lives on the owner and is created only once, so a later run continues from
        // the current cursor position instead of restarting.
        if (owner.cursor == null) {
            owner.cursor = MediaUtils.queryMedia(owner.context, MediaUtils.imageUri,
                    MediaUtils.imageColumns);
        }
        if (owner.cursor != null) {
            try {
                while (owner.cursor.moveToNext()) {
                    MediaItem item = new MediaItem();
                    item.setId(owner.cursor.getInt(owner.cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                    item.setOriginalPath(owner.cursor.getString(owner.cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                    item.setThumbnail(MediaUtils.getImageThumbnail(owner.context,
                            item.getId()));
                    item.setType(0);
                    item.setMimeType(owner.cursor.getString(owner.cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
                    // Rows without a thumbnail are skipped and never reach the page.
                    if (item.getThumbnail() != null) {
                        this.publishProgress(item);
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
    }

    @Override
    public void onProgressUpdate(MediaItem... values) {
        this.updateItems(values);
    }
}
