/*
 * Ad callbacks for MainActivity; loads, failures and clicks are all ignored.
 */
package com.calrevel.PrivacyStrongbox;

import com.brirovia.adlibs.admob.AdListener;

class MainAdListener implements AdListener {

	final MainActivity owner;

	MainAdListener(MainActivity mainActivity) {
		owner = mainActivity;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailed() {
	}

	@Override
	public void onAdClicked() {
	}
}
