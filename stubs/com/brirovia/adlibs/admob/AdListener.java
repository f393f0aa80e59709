package com.brirovia.adlibs.admob;

/**
 * Stand-in for the ad library's listener interface; the stand-in ads never
 * call it.
 */
public interface AdListener {
	public void onAdLoaded();

	public void onAdFailed();

	public void onAdClicked();
}
