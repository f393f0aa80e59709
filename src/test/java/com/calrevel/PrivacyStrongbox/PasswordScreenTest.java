/*
 * Tests the password screen PhotoHiderActivity. The default password opens MainActivity, and empty
 * and wrong entries are refused with their toasts. The third wrong entry disables the load button
 * until a lock older than three minutes is lifted on resume. Back must be pressed twice to leave,
 * and a password changed in Setting replaces the old one. Each test keeps the activity controller
 * so it can pause and resume the screen.
 */
package com.calrevel.PrivacyStrongbox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordScreenTest {
	ActivityController<PhotoHiderActivity> controller;
	PhotoHiderActivity screen;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(PhotoHiderActivity.class).setup();
		screen = controller.get();
	}

	@After
	public void stopLockTimer() {
		controller.pause();
	}

	/**
	 * Clears recorded toasts first, so the result is the toast of this attempt only, or null when
	 * it showed none.
	 */
	String enter(String password) {
		ShadowToast.reset();
		((EditText) screen.findViewById(R.id.et_pwd)).setText(password);
		screen.loadButton.performClick();
		shadowOf(getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	String startedActivity() {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// Null when nothing was started.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void defaultPasswordOpensTheMainScreen() {
		assertNull(enter("12345"));
		assertEquals(MainActivity.class.getName(), startedActivity());
	}

	@Test
	public void emptyAndWrongPasswordsAreRefused() {
		assertEquals(screen.getString(R.string.pwd_empty), enter(""));
		assertEquals(screen.getString(R.string.pwd_error), enter("1234"));
		assertNull(startedActivity());
	}

	@Test
	public void thirdWrongPasswordLocksAcrossPauseAndResume() {
		// Two wrong entries leave the button enabled; the third both shows pwd_error_most and
		// disables it.
		enter("1");
		enter("2");
		assertTrue(screen.loadButton.isEnabled());
		assertEquals(screen.getString(R.string.pwd_error_most), enter("3"));
		assertFalse(screen.loadButton.isEnabled());
		// The lock holds through a pause and resume.
		controller.pause().resume();
		shadowOf(getMainLooper()).idle();
		assertFalse(screen.loadButton.isEnabled());
	}

	@Test
	public void lockOlderThanThreeMinutesIsLiftedOnResume() {
		enter("1");
		enter("2");
		enter("3");
		// Stores start_time as 3 × 60 × 1000 + 1 = 180001 ms ago in the photohider preferences,
		// just past three minutes.
		screen.getSharedPreferences("photohider", 0).edit()
				.putLong("start_time", System.currentTimeMillis() - 3 * 60 * 1000 - 1).commit();
		controller.pause().resume();
		shadowOf(getMainLooper()).idle();
		assertTrue(screen.loadButton.isEnabled());
		// A wrong entry now gets plain pwd_error rather than pwd_error_most, so the failure count
		// starts over once the lock is lifted.
		assertEquals(screen.getString(R.string.pwd_error), enter("4"));
	}

	@Test
	public void backTwiceFinishes() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(screen.getString(R.string.click_again_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void passwordChangedInSettingsUnlocks() {
		Setting setting = Robolectric.setupActivity(Setting.class);
		ListView list = setting.getListView();
		// Tapping the first row of the settings list opens ChangePwdDialog.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		ChangePwdDialog dialog = (ChangePwdDialog) ShadowDialog.getLatestDialog();
		EditText newPwd = (EditText) dialog.findViewById(R.id.et_new_pwd);
		EditText confirmPwd = (EditText) dialog.findViewById(R.id.et_confirm_pwd);

		// With both fields empty the dialog answers pwd_empty.
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(setting.getString(R.string.pwd_empty), ShadowToast.getTextOfLatestToast());
		newPwd.setText("ab");
		confirmPwd.setText("cd");
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(setting.getString(R.string.pwd_not_equal), ShadowToast.getTextOfLatestToast());
		// After a mismatch both fields are cleared.
		assertEquals("", newPwd.getText().toString() + confirmPwd.getText());
		newPwd.setText("ab");
		confirmPwd.setText("ab");
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(setting.getString(R.string.success_change_pwd), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());

		// After resuming, the screen checks against the new password: 12345 now fails and ab opens
		// MainActivity.
		controller.pause().resume();
		assertEquals(screen.getString(R.string.pwd_error), enter("12345"));
		enter("ab");
		assertEquals(MainActivity.class.getName(), startedActivity());
	}
}
