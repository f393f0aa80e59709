/*
 * Checks two storage failures on the hider screen: too little free space to hide a file, and
 * storage that is not mounted.
 */
package com.calrevel.PrivacyStrongbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class StorageTest extends StorageHost {
	@Test
	public void tooLittleFreeSpaceLeavesTheFileAndSaysSo() throws Exception {
		String path = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg");
		// Zero free and zero available blocks, registered after the file was written, so only the
		// hide step sees a full card.
		ShadowStatFs.registerStats(SD, 1000, 0, 0);
		HiderActivity screen = open(0);
		choose(screen, R.id.gv_show, 0, 0);
		settle();
		assertEquals(screen.getString(R.string.sdcard_no_space), ShadowToast.getTextOfLatestToast());
		assertTrue(new File(path).exists());
		assertEquals(1, count(screen, R.id.gv_show));
		assertEquals(0, count(screen, R.id.gv_hider));
	}

	@Test
	public void unmountedStorageShowsNoSdCardFromBothLoaders() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		HiderActivity screen = open(1);
		// With storage unmounted, each of the two loaders shows one no_sdcard toast, two in all.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(screen.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast());
	}
}
