/*
 * Base for the hider screens' tests. Before each test it wipes and remounts a directory as
 * external storage, reports the directory as fully free, and gives thumbnails a small bitmap. Its
 * static helpers add media, open HiderActivity and wait for its loaders, tap grid menus, and wait
 * for worker threads. Tests call addMedia before open so the loaders see the files, and follow a
 * hide or restore choice with settle.
 */
package com.calrevel.PrivacyStrongbox;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;

/** The host's external storage and media provider for the hider screens' tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class StorageHost {
	static final File SD = new File("target/sdcard").getAbsoluteFile();

	@Before
	public void mountStorage() {
		// Wiped and recreated so that no file from an earlier test remains.
		deleteTree(SD);
		SD.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(SD.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers 1000 blocks in all, 1000 free and 1000 available, so a hide does not run short
		// of space unless a test registers less.
		ShadowStatFs.registerStats(SD, 1000, 1000, 1000);
		ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
	}

	/**
	 * Children go first, since File.delete fails on a non-empty directory; listFiles gives null
	 * for a plain or missing file, which ends the recursion.
	 */
	static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				deleteTree(c);
			}
		}
		f.delete();
	}

	/** Adds a media row and writes its file at the path that the provider assigns. */
	static String addMedia(Uri uri, String name, String mime) throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaColumns.DISPLAY_NAME, name);
		values.put(MediaColumns.MIME_TYPE, mime);
		Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
		// The provider, not the test, picks the file path, so it is read back from the DATA column
		// of the new row.
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(row,
				new String[] { MediaColumns.DATA }, null, null, null);
		c.moveToFirst();
		File file = new File(c.getString(0));
		c.close();
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// Each file holds its own name, so a.jpg is 5 bytes long, the size HiderJobs checks.
		out.write(name.getBytes());
		out.close();
		return file.getPath();
	}

	/** Opens the hider screen as the main screen does, and waits for both loaders. */
	static HiderActivity open(int type) throws Exception {
		HiderActivity screen = Robolectric.buildActivity(HiderActivity.class,
				new Intent().putExtra("hider_type", type)).setup().get();
		// AsyncTask.execute queues on SERIAL_EXECUTOR, so once this empty marker has run, both
		// loaders queued by the screen have finished doInBackground. Idling the main looper then
		// delivers the items they published.
		FutureTask<Object> marker = new FutureTask<Object>(new Runnable() {
			public void run() {
			}
		}, null);
		AsyncTask.SERIAL_EXECUTOR.execute(marker);
		marker.get();
		shadowOf(getMainLooper()).idle();
		return screen;
	}

	/** Taps an item of a grid, then an option of the list that it opens. */
	static void choose(HiderActivity screen, int gridId, int index, int option) {
		GridView grid = (GridView) screen.findViewById(gridId);
		// A null view is enough here: the grid's listener gets the position and the id, both set
		// to index.
		grid.performItemClick(null, index, index);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_ope);
		list.performItemClick(null, option, option);
		shadowOf(getMainLooper()).idle();
	}

	/** Waits until the hide or restore thread has dismissed its progress dialog. */
	static void settle() throws Exception {
		// Polls the newest dialog up to 500 times at 10 ms, about 5 s, idling the main looper each
		// round. On timeout it returns without failing, and the asserts report the problem.
		Dialog busy = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 500 && busy.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		shadowOf(getMainLooper()).idle();
	}

	static int count(HiderActivity screen, int gridId) {
		return ((GridView) screen.findViewById(gridId)).getAdapter().getCount();
	}

	static MediaItem item(HiderActivity screen, int gridId, int index) {
		return (MediaItem) ((GridView) screen.findViewById(gridId)).getAdapter().getItem(index);
	}
}
