/*
 * Drives MainActivity's two buttons and its options menu under Robolectric and checks the intents
 * they start. These are the hider screen with hider_type 0 or 1, the Setting screen, a view intent
 * for more apps, and a mail once the feedback dialog is accepted.
 */
package com.calrevel.PrivacyStrongbox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.Window;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	MainActivity main;

	@Before
	public void start() {
		main = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Returns and removes the next recorded start, so successive calls see successive activities.
	 */
	Intent started() {
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * Fills a fresh RoboMenu through onCreateOptionsMenu and selects the item as the options panel
	 * would. It then idles the main looper so anything posted runs.
	 */
	void pick(int itemId) {
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void buttonsOpenPicturesAndVideosAndTheMenuOpensSettings() {
		main.findViewById(R.id.btn_pic_hider).performClick();
		Intent pictures = started();
		assertEquals(HiderActivity.class.getName(), pictures.getComponent().getClassName());
		// -1 is only the fallback, so 0 here shows the extra was set.
		assertEquals(0, pictures.getIntExtra("hider_type", -1));
		main.findViewById(R.id.btn_video_hider).performClick();
		assertEquals(1, started().getIntExtra("hider_type", -1));
		pick(R.id.menu_setting);
		assertEquals(Setting.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void moreAppsViewsAndFeedbackSendsAMail() {
		pick(R.id.menu_more);
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		pick(R.id.menu_feedback);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		Intent mail = started();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The body opens with model, SDK and release joined by underscores and ended by a newline.
		assertTrue(mail.getStringExtra("body").startsWith(
				Build.MODEL + "_" + Build.VERSION.SDK + "_" + Build.VERSION.RELEASE + "\n"));
	}
}
