package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service: it hands out one instance and its
 * trackers, and sends nothing.
 */
public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	public static GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/**
	 * This stub ignores the period, unlike the library, which sets how often queued hits are
	 * dispatched.
	 */
	public void setLocalDispatchPeriod(int seconds) {
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}
}
