/*
 * Wraps a short toast of the no_sdcard string in a Runnable; the text is looked up from the
 * context's resources when run() executes.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows no_sdcard. The storage checks run on worker threads too, so they post this to the main
 * looper.
 */
class NoSdCardToast implements Runnable {
	final Context ctx;

	NoSdCardToast(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public void run() {
		Toast.makeText(ctx, ctx.getResources().getString(R.string.no_sdcard),
				Toast.LENGTH_SHORT).show();
	}
}
