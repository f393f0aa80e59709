/*
 * Runs every HiderJobs test on the video content URI with MP4 files named a.mp4 and b.mp4.
 */
package com.calrevel.PrivacyStrongbox;

import android.provider.MediaStore;

/** Videos: hider_type 1. */
public class VideoHiderTest extends HiderJobs {
	public VideoHiderTest() {
		super(1, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", ".mp4");
	}
}
