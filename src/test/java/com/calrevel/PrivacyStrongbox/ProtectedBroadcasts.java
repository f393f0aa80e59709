/*
 * Extends Robolectric's ShadowContextImpl so that sendBroadcast throws SecurityException for
 * ACTION_MEDIA_MOUNTED, and code sending it fails under test. Every other intent goes on to the
 * inherited sendBroadcast.
 */
package com.calrevel.PrivacyStrongbox;

import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/** Refuses an app's ACTION_MEDIA_MOUNTED, a protected broadcast, as a device from 4.4 on does. */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ProtectedBroadcasts extends ShadowContextImpl {
	@Implementation
	@Override
	protected void sendBroadcast(Intent intent) {
		if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())) {
			throw new SecurityException("not allowed to send broadcast " + intent.getAction());
		}
		super.sendBroadcast(intent);
	}
}
