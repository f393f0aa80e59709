package com.brirovia.adlibs.admob;

/**
 * Stand-in for the ad library's interstitial: it loads and shows nothing and
 * never calls its listener.
 */
public class InterstitialAd {

	public void a(AdListener listener) {
	}
}
