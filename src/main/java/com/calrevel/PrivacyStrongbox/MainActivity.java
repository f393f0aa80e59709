/*
 * Home screen started after a correct password. Two buttons open HiderActivity in picture or video
 * mode by putting hider_type 0 or 1 in the extras, and a third opens the options menu. The menu
 * opens Setting, a web page, or a feedback dialog that can compose a support email. onCreate also
 * starts a banner ad whose pause, resume and destroy follow the activity lifecycle, and installs
 * an interstitial ad on the shared application object.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brirovia.adlibs.admob.AdBuilder;
import com.brirovia.adlibs.admob.AdMob;

public class MainActivity extends Activity implements View.OnClickListener {
	private AdMob adMob;
	private AdcApplication app;
	private Button picHiderButton;
	private Button videoHiderButton;
	private Button picSetButton;

	private void showFeedbackDialog() {
		new AlertDialog.Builder(MainActivity.this)
				.setTitle(getText(R.string.feedback))
				.setMessage(getText(R.string.feedback_info))
				.setPositiveButton(getText(R.string.feedback_send),
						new MainConfirmListener(this))
				.setNegativeButton(getText(R.string.feedback_close),
						new MainDismissListener(this)).show();
	}

	/**
	 * Builds a mailto intent whose body starts with device model, API level and release joined by
	 * underscores, e.g. model_level_release, followed on the next line by a declaration text.
	 */
	final void sendFeedbackEmail() {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:support@mail.example"));
		intent.putExtra("subject", "[Privacy\u3000strongbox]Support");
		StringBuffer buffer = new StringBuffer();
		buffer.append(android.os.Build.MODEL).append("_");
		buffer.append(android.os.Build.VERSION.SDK).append("_");
		buffer.append(android.os.Build.VERSION.RELEASE).append("\n")
				.append(getText(R.string.feedback_declaration));
		intent.putExtra("body", buffer.toString());
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this, HiderActivity.class);
		Bundle bundle = new Bundle();
		// These values must match what HiderActivity checks: 0 for pictures, 1 for videos.
		if (view.getId() == R.id.btn_pic_hider) {
			bundle.putInt("hider_type", 0);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (view.getId() == R.id.btn_video_hider) {
			bundle.putInt("hider_type", 1);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (view.getId() == R.id.btn_pic_set) {
			openOptionsMenu();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		picHiderButton = (Button) findViewById(R.id.btn_pic_hider);
		videoHiderButton = (Button) findViewById(R.id.btn_video_hider);
		picSetButton = (Button) findViewById(R.id.btn_pic_set);
		picHiderButton.setOnClickListener(this);
		videoHiderButton.setOnClickListener(this);
		picSetButton.setOnClickListener(this);
		
		adMob = new AdMob(this);
		adMob.set("YOUR_AD_UNIT_ID");
		adMob.buildAd();
		adMob.start((LinearLayout) findViewById(R.id.openxad));
		
		// The cast requires the manifest to declare AdcApplication as the application class.
		app = (AdcApplication) getApplication();		
		// The interstitial is kept on the application object, so it stays reachable from other
		// components for the life of the process.
		app.setAd(new AdBuilder(app, "YOUR_INTERSTITIAL_AD_UNIT_ID").build());
		app.getAd().a(new MainAdListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adMob.destroy();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_setting:
			startActivity(new Intent(this, Setting.class));
			break;
		case R.id.menu_more:

			// Failing to open the browser only prints a stack trace instead of ending the
			// activity.
			try {
				Uri uri = Uri.parse("http://apps.example/");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.menu_feedback:
			showFeedbackDialog();
			break;
		}

		// The switch consumes nothing; the superclass call runs for every item, handled or not.
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		adMob.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adMob.resume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
