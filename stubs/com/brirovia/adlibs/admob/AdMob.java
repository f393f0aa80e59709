package com.brirovia.adlibs.admob;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad library's banner: it loads and shows no ad.
 */
public class AdMob {

	public AdMob(Activity activity) {
	}

	public void set(String unitId) {
	}

	public void buildAd() {
	}

	public void start(LinearLayout container) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
