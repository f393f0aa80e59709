/*
 * Runs every HiderJobs test on the images content URI with JPEG files named a.jpg and b.jpg.
 */
package com.calrevel.PrivacyStrongbox;

import android.provider.MediaStore;

/** Pictures: hider_type 0. */
public class PictureHiderTest extends HiderJobs {
	public PictureHiderTest() {
		super(0, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", ".jpg");
	}
}
