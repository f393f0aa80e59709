package com.brirovia.adlibs.admob;

import android.app.Application;

/**
 * Stand-in for the ad library's application base: it holds the interstitial
 * that an activity stores, so that it outlives the activity.
 */
public class AdApplication extends Application {
	private InterstitialAd ad;

	public void setAd(InterstitialAd ad) {
		this.ad = ad;
	}

	public InterstitialAd getAd() {
		return ad;
	}
}
