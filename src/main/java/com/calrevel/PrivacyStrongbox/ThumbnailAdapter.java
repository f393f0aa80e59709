package com.calrevel.PrivacyStrongbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid adapter over an in-memory list of MediaItems that shows each item's thumbnail. addItem and
 * removeItem change only the list, so the caller must refresh the grid for the change to appear.
 */
class ThumbnailAdapter extends BaseAdapter {
	final GridPage owner;

	public ThumbnailAdapter(GridPage gridPage, Context c) {
		owner = gridPage;
		mContext = c;
	}

	private Context mContext;

	public void removeItem(int index) {
		// Later items shift down one index, so stored positions past this one become stale.
		mItems.remove(index);
	}

	public void addItem(MediaItem mediaItem) {
		mItems.add(mediaItem);
	}

	public MediaItem getMediaItem(int index) {
		return mItems.get(index);
	}

	private ArrayList<MediaItem> mItems = new ArrayList<MediaItem>();

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it changes whenever earlier items are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(mContext);
		} else {
			// Recycled views are always ImageViews, since this adapter creates nothing else.
			imageView = (ImageView) convertView;
		}
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setPadding(5, 5, 5, 5);
		// A null thumbnail shows an empty cell with padding only.
		imageView.setImageBitmap(mItems.get(position).getThumbnail());
		return imageView;
	}
}
