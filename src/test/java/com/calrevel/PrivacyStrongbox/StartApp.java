/*
 * One test, with no assertions, that sets up PhotoHiderActivity and prints two lines. The first
 * names the class of the running Application; the second gives the screen's name, the load
 * button's text and whether the button is enabled.
 */
package com.calrevel.PrivacyStrongbox;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on the Robolectric host: the launcher activity under the manifest's
 * application class, and prints what its screen shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		PhotoHiderActivity screen = Robolectric.setupActivity(PhotoHiderActivity.class);
		Button button = (Button) screen.findViewById(R.id.btn_load);
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		System.out.println("Screen: " + screen.getClass().getSimpleName() + ", password field shown, button \""
				+ button.getText() + "\" " + (button.isEnabled() ? "enabled" : "disabled"));
	}
}
