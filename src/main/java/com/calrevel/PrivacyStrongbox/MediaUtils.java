/*
 * Static helpers for MediaStore queries, thumbnails, and moving files in and out of the PhotoHider
 * folder. hideFile copies a file into that folder under a .menue name, and moveFile copies an item
 * back from its path to its original path. Both check that storage is mounted and that there is
 * room, stream 4 KB at a time, delete the source only after a full copy, and ask the media scanner
 * to rescan. They return the new path, or null on any failure. A lack of space is reported by a
 * broadcast that HiderReceiver turns into a toast.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaUtils {
	public static final String[] imageColumns = {
		MediaColumns._ID,
		MediaColumns.DATA,
		MediaColumns.MIME_TYPE
		};
	public static final String[] videoColumns = {
		MediaColumns._ID,
		MediaColumns.DATA,
		MediaColumns.MIME_TYPE
		};

	public static final Uri imageThumbnailUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

	public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

	public static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

	public static final String[] dataColumns = { MediaColumns.DATA };

	private static long getAvailableSpaceKb() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stats = new StatFs(path.getPath());
		long blockSize = stats.getBlockSize();
		long availableBlocks = stats.getAvailableBlocks();
		// Free bytes shifted right by 10 give KB; for example 1000 blocks of 4096 bytes is
		// 4,096,000 bytes, which is 4000 KB.
		return availableBlocks * blockSize >> 10;
	}

	public static Cursor queryMedia(Context ctx, Uri uri, String[] columns) {
		if (isSdCardMounted(ctx)) {
			// ctx must be an Activity, because managedQuery ties the cursor to that activity's
			// lifecycle.
			return ((Activity) ctx).managedQuery(uri, columns, null, null, null);
		} else {
			return null;
		}
	}

	public static Bitmap getImageThumbnail(Context ctx, int id) {
		Bitmap bitmap = null, resized = null;

		bitmap = MediaStore.Images.Thumbnails.getThumbnail(ctx.getContentResolver(), id,
				MediaStore.Images.Thumbnails.MICRO_KIND, null);
		if (bitmap != null) {
			// Always 100x100, whatever the source's aspect ratio; the source bitmap is recycled to
			// free its memory at once.
			resized = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
			bitmap.recycle();
		}
		return resized;
	}

	public static String moveFile(Context ctx, MediaItem mediaItem) {
		if (!isSdCardMounted(ctx)) {
			return null;
		}
		File oriFile = null, destFile = null;
		String destPath = null;
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			oriFile = new File(mediaItem.getPath());
			destFile = new File(mediaItem.getOriginalPath());
			// Directories cannot be copied this way, so they are refused.
			if(oriFile.isDirectory()||destFile.isDirectory()){
				return null;
			}
			in = new FileInputStream(oriFile);
			// Uses available() as the file size in KB; a 3,000,000-byte file gives 2929 KB, so it
			// is refused if 2929 KB or less is free.
			if((in.available()>>10) >= getAvailableSpaceKb()){
				ctx.sendBroadcast(new Intent("cn.menue.photohider.sdcard_no_space"));
				return null;
			}
			out = new FileOutputStream(destFile);
			byte[] buffer = new byte[4 * 1024];
			for (;;) {
		        int byteRead = in.read(buffer);
		        if (byteRead == -1) break;
		        out.write(buffer, 0, byteRead);
		    }
			out.flush();
			// The source is deleted only after the whole copy is written and flushed.
			oriFile.delete();
			// Rescanning the destination makes the restored file show up in the gallery again.
			ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.fromFile(destFile)));
			destPath = destFile.getPath();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return destPath;
	}

	private static boolean isSdCardMounted(Context ctx) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			new Handler(Looper.getMainLooper()).post(new NoSdCardToast(ctx));
			return false;
		}
	}

	public static boolean deleteFile(Context ctx, String srcPath) {
		if (isSdCardMounted(ctx)) {
			try {
				File mediaFile = new File(srcPath);
				// A missing file returns false and sends no scan.
				if (mediaFile.exists()) {
					mediaFile.delete();
					// The scan of the removed path lets MediaStore drop its entry.
					ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(mediaFile)));
					return true;
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public static Bitmap getVideoThumbnail(Context ctx, int id) {
		Bitmap bitmap = null, resized = null;
		bitmap = MediaStore.Video.Thumbnails.getThumbnail(ctx.getContentResolver(), id,
				MediaStore.Video.Thumbnails.MICRO_KIND, null);
		if (bitmap != null) {
			resized = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
			bitmap.recycle();
		}
		return resized;
	}

	public static String hideFile(Context ctx, String srcPath) {
		if (!isSdCardMounted(ctx)) {
			return null;
		}
		File oriFile = null, destFile = null;
		String destPath = null;
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			oriFile = new File(srcPath);
			destFile = new File(Environment.getExternalStorageDirectory(),
					"PhotoHider/" + oriFile.getName() + ".menue");
			// A hidden file of the same name from another folder keeps its copy.
			for (int i = 1; destFile.exists(); i++) {
				// For example, "a.jpg" becomes "a.jpg.menue", then "a.jpg.1.menue", then
				// "a.jpg.2.menue" while earlier names are taken.
				destFile = new File(Environment.getExternalStorageDirectory(),
						"PhotoHider/" + oriFile.getName() + "." + i + ".menue");
			}
			if(oriFile.isDirectory()||destFile.isDirectory()){
				return null;
			}
			in = new FileInputStream(oriFile);
			if((in.available()>>10) >= getAvailableSpaceKb()){
				ctx.sendBroadcast(new Intent("cn.menue.photohider.sdcard_no_space"));
				return null;
			}
			out = new FileOutputStream(destFile);
			byte[] buffer = new byte[4 * 1024];
			for (;;) {
		        int byteRead = in.read(buffer);
		        if (byteRead == -1) break;
		        out.write(buffer, 0, byteRead);
		    }
			out.flush();
			oriFile.delete();
			// This scans the old path, not the hidden copy, so the gallery drops the now-deleted
			// original.
			ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.fromFile(oriFile)));
			destPath = destFile.getPath();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return destPath;
	}

}
