/*
 * Keeps one shared SQLite file at PhotoHider/ph on external storage, holding a record for each
 * hidden item: its hidden path, original path, PNG thumbnail, type and MIME type. Each public
 * operation first checks that storage is mounted and posts a toast if it is not. It then ensures
 * the folder and file exist, creating the table the first time, and opens a fresh connection into
 * the shared database field. Insert and delete close that connection before returning. queryByType
 * leaves it open so the returned cursor stays readable, so the caller must close the cursor and
 * call closeDatabase afterwards.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class HiderDatabase {
	private SQLiteDatabase database;
	private File dbFile, dataDir;
	/**
	 * Projection for the stored columns; it leaves out mime_type, which the table also has.
	 */
	public static final String[] columns = {
			BaseColumns._ID,
			"path",
			"ori_path",
			"data",
			"type"
	};
	private static HiderDatabase instance;

	private HiderDatabase() {

	}

	public static HiderDatabase getInstance() {
		if (instance == null) {
			instance = new HiderDatabase();
		}
		return instance;
	}

	private String createTableSql = "CREATE TABLE photohider ( _id INTEGER PRIMARY KEY autoincrement, path TEXT,ori_path TEXT,data BLOB,type INTEGER,mime_type TEXT);";

	private static boolean isSdCardMounted(Context ctx) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			// Posting to the main looper lets the toast appear even when this is called from a
			// background thread.
			new Handler(Looper.getMainLooper()).post(new NoSdCardToast(ctx));
			return false;
		}
	}

	private byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect; decodeBitmap reverses this
		// encoding.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		return outputStream.toByteArray();
	}

	private void openDatabase() {
		if (dataDir == null) {
			dataDir = new File(Environment.getExternalStorageDirectory(), "PhotoHider");
		}
		if (!dataDir.exists()) {
			dataDir.mkdirs();
		}
		if (dbFile == null) {
			dbFile = new File(dataDir, "ph");
		}
		// The table is created only when the file is new; an existing file is assumed to already
		// hold it.
		if (!dbFile.exists()) {
			try {
				dbFile.createNewFile();
				database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
				database.execSQL(createTableSql);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closes the setup connection; each caller opens its own connection right
				// afterwards.
				closeDatabase();
			}
		}
	}

	public long insertItem(MediaItem mediaItem, Context ctx) {
		if (isSdCardMounted(ctx)) {
			try {
				openDatabase();
				database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
				ContentValues values = new ContentValues();
				values.put("path", mediaItem.getPath());
				values.put("ori_path", mediaItem.getOriginalPath());
				values.put("data", toPngBytes(mediaItem.getThumbnail()));
				values.put("type", mediaItem.getType());
				values.put("mime_type", mediaItem.getMimeType());
				// insert returns the new row id, or -1 if SQLite rejects the row.
				return database.insert("photohider", BaseColumns._ID, values);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The finally block runs after the return value is computed, so the connection is
				// closed before the caller gets the id.
				if (database != null) {
					database.close();
				}
			}
		}
		return -1;
	}

	public Cursor queryByType(Context ctx, int type) {
		Cursor cursor = null;
		if (isSdCardMounted(ctx)) {
			try {
				openDatabase();
				database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
				// type is an int, so only a number can be concatenated into the query.
				cursor = database.rawQuery("select * from photohider where type="
						+ type, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Null when storage is unmounted or the query throws.
		return cursor;
	}

	public Bitmap decodeBitmap(byte[] blob) {
		// An empty blob gives null instead of a decode attempt.
		return blob.length != 0 ? BitmapFactory.decodeByteArray(blob, 0,
				blob.length) : null;
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
		}
	}

	public boolean deleteById(Context ctx, int id) {
		if (isSdCardMounted(ctx)) {
			int affectedRows = 0;
			try {
				openDatabase();
				database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
				affectedRows = database.delete("photohider", BaseColumns._ID
								+ "=?",
						new String[]{String.valueOf(id)});
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeDatabase();
			}
			// False when no row has that id or when the delete threw.
			if (affectedRows < 1) {
				return false;
			}
			return true;
		}
		return false;
	}
}
