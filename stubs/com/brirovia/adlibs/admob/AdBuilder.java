package com.brirovia.adlibs.admob;

import android.content.Context;

/**
 * Stand-in for the ad library's interstitial builder: build() hands back an
 * interstitial that loads nothing.
 */
public class AdBuilder {

	public AdBuilder(Context context, String unitId) {
	}

	public InterstitialAd build() {
		return new InterstitialAd();
	}
}
