/*
 * Tests the hide, restore, view and delete jobs of HiderActivity for one media type, which the
 * subclass passes in. Before each test two files are added through the media provider and the
 * screen is opened, so every test starts with two shown items and none hidden. Each job is driven
 * by choose on a grid, then settle for the hide and restore threads or confirm for deletions. The
 * result is then checked on disk, in the database and in both grids.
 */
package com.calrevel.PrivacyStrongbox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The jobs of a hider screen, as its two pages do them; one subclass a media type. */
public abstract class HiderJobs extends StorageHost {
	/**
	 * Used both as the hider_type extra for open and as the type queried in the database.
	 */
	final int type;
	final Uri media;
	final String mime, ext;
	HiderActivity screen;
	String first, second;

	HiderJobs(int type, Uri media, String mime, String ext) {
		this.type = type;
		this.media = media;
		this.mime = mime;
		this.ext = ext;
	}

	@Before
	public void openScreen() throws Exception {
		first = addMedia(media, "a" + ext, mime);
		second = addMedia(media, "b" + ext, mime);
		screen = open(type);
		assertEquals(2, count(screen, R.id.gv_show));
		assertEquals(0, count(screen, R.id.gv_hider));
	}

	/**
	 * Counts the database rows of this type and closes the cursor so it does not outlive the
	 * check.
	 */
	int rows() {
		Cursor cursor = HiderDatabase.getInstance().queryByType(screen, type);
		int rows = cursor.getCount();
		cursor.close();
		return rows;
	}

	@Test
	public void hideMovesTheFileAndItsRowAndRestoreMovesThemBack() throws Exception {
		// Hides the item at index 1, the second file; the first stays at index 0.
		choose(screen, R.id.gv_show, 1, 0);
		settle();
		// The hidden copy is expected under PhotoHider on the storage root, named as the file plus
		// .menue.
		File hidden = new File(SD, "PhotoHider/" + new File(second).getName() + ".menue");
		assertFalse(new File(second).exists());
		assertTrue(hidden.exists());
		assertEquals(1, rows());
		assertEquals(1, count(screen, R.id.gv_show));
		assertEquals(first, item(screen, R.id.gv_show, 0).getOriginalPath());
		assertEquals(1, count(screen, R.id.gv_hider));
		assertEquals(hidden.getPath(), item(screen, R.id.gv_hider, 0).getPath());

		choose(screen, R.id.gv_hider, 0, 0);
		settle();
		assertTrue(new File(second).exists());
		assertFalse(hidden.exists());
		assertEquals(0, rows());
		assertEquals(0, count(screen, R.id.gv_hider));
		assertEquals(2, count(screen, R.id.gv_show));
		// Restoring puts the file back at the end of the shown grid, after the first file.
		assertEquals(second, item(screen, R.id.gv_show, 1).getOriginalPath());
	}

	@Test
	public void hidingAFileOfAHiddenFilesNameKeepsBothCopies() throws Exception {
		choose(screen, R.id.gv_show, 0, 0);
		settle();
		// Rewrites the first path with one byte, so the next hide meets a hidden file of the same
		// name.
		FileOutputStream out = new FileOutputStream(first);
		out.write('x');
		out.close();
		screen = open(type);
		choose(screen, R.id.gv_show, 0, 0);
		settle();
		assertEquals(2, count(screen, R.id.gv_hider));
		// Index 0 keeps the earlier copy, whose 5 bytes are the name a.jpg or a.mp4 that addMedia
		// wrote; index 1 is the 1-byte copy hidden second.
		assertEquals(5, new File(item(screen, R.id.gv_hider, 0).getPath()).length());
		assertEquals(1, new File(item(screen, R.id.gv_hider, 1).getPath()).length());
	}

	@Test
	public void viewStartsTheViewerOnEitherTabAndTheReopenedScreenListsHiddenFiles() throws Exception {
		choose(screen, R.id.gv_show, 0, 1);
		assertViewed(first);
		choose(screen, R.id.gv_show, 0, 0);
		settle();
		// The fresh screen must list the hidden file from the database, since the old screen's
		// grid is gone.
		screen = open(type);
		assertEquals(1, count(screen, R.id.gv_hider));
		choose(screen, R.id.gv_hider, 0, 1);
		assertViewed(new File(SD, "PhotoHider/" + new File(first).getName() + ".menue").getPath());
	}

	/**
	 * Takes the next started activity and checks that it is a viewer intent for the file URI with
	 * this type's mime.
	 */
	void assertViewed(String path) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(new File(path)), intent.getData());
		assertEquals(mime, intent.getType());
	}

	@Test
	public void deleteRemovesTheFileAndItsEntryAfterTheConfirmDialog() throws Exception {
		choose(screen, R.id.gv_show, 0, 2);
		assertTrue(new File(first).exists());
		confirm();
		assertFalse(new File(first).exists());
		assertEquals(1, count(screen, R.id.gv_show));

		choose(screen, R.id.gv_show, 0, 0);
		settle();
		// Read before deletion, since the item leaves the grid afterwards.
		String hidden = item(screen, R.id.gv_hider, 0).getPath();
		choose(screen, R.id.gv_hider, 0, 2);
		confirm();
		assertFalse(new File(hidden).exists());
		assertEquals(0, count(screen, R.id.gv_hider));
		assertEquals(0, rows());
	}

	/**
	 * Clicks the positive button of the newest dialog, then idles the main looper so the work
	 * posted by the click runs before the asserts.
	 */
	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
	}
}
