/*
 * Plain mutable holder for one media entry, filled from MediaStore rows or stored records and
 * shown by ThumbnailAdapter.
 */
package com.calrevel.PrivacyStrongbox;

import android.graphics.Bitmap;

/**
 * Acts as a basic item in the media selection adapter, containing all of the
 * data about an image that's necessary to display in a selector.
 */
public class MediaItem {

	public String getMimeType() {
		return mimeType;
	}

	/**
	 * MediaStore row id, used to fetch the thumbnail.
	 */
	private int id;

	public void setId(int id) {
		this.id = id;
	}

	private Bitmap thumbnail;
	/**
	 * MediaLoadTask sets 1 for videos.
	 */
	private int type;
	/**
	 * Location the file is copied back to when restored.
	 */
	private String originalPath;
	/**
	 * Location of the hidden copy; moveFile copies from here to originalPath.
	 */
	private String path;

	private String mimeType;

	public void setThumbnail(Bitmap bitmap) {
		this.thumbnail = bitmap;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public int getId() {
		return id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	/**
	 * @return the type of this photo
	 */
	public int getType() {
		return type;
	}

}
