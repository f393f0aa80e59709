package com.google.android.gms.analytics;

/**
 * Stand-in for the analytics tracker: it sends nothing.
 */
public class Tracker {

	public void a(boolean enabled) {
	}

	public void b(boolean enabled) {
	}

	public void c(boolean enabled) {
	}
}
