/*
 * Password entry screen. The load button hands the typed text to a PasswordGuard, which reports
 * lockout start and end through the PasswordCallback methods. onUnlocked can arrive from the
 * LockTimer thread, so both methods only post message 1 or 0 to a Handler instead of touching
 * views. The guard's state is saved in onPause and reloaded in onResume, and the input is cleared
 * both times.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brirovia.adlibs.admob.AdMob;

public class PhotoHiderActivity extends Activity implements View.OnClickListener,
		PasswordCallback {
	private EditText passwordInput;
	Button loadButton;
	private int backPressCount;
	private PasswordGuard lockManager;
	private Handler handler = new PhotoHiderHandler(this);
	private AdMob adMob;

	@Override
	public void onLocked() {
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onUnlocked() {
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_load) {
			lockManager.checkPassword(passwordInput.getText().toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.input_pwd);
		passwordInput = (EditText) findViewById(R.id.et_pwd);
		loadButton = (Button) findViewById(R.id.btn_load);
		loadButton.setOnClickListener(this);
		lockManager = new PasswordGuard(this, this);
		adMob = new AdMob(this);
		adMob.set("YOUR_AD_UNIT_ID");
		adMob.buildAd();
		adMob.start((LinearLayout) findViewById(R.id.openxad));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adMob.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The count lives as long as the activity and is never reset: the first back press
			// shows a toast, and the second or any later one finishes the screen.
			backPressCount++;
			if (backPressCount >= 2) {
				this.finish();
			} else {
				Toast.makeText(
						this,
						this.getResources().getString(R.string.click_again_exit),
						Toast.LENGTH_SHORT).show();
			}
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (lockManager != null) {
			lockManager.saveState();
		}
		// Clearing the field on pause keeps a typed password from showing when the screen comes
		// back.
		passwordInput.setText("");
		adMob.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (lockManager != null) {
			lockManager.loadState();
		}
		passwordInput.setText("");
		adMob.resume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
