/*
 * Preferences screen built from the setting XML; clicking the pre_change_pwd entry opens
 * ChangePwdDialog. onPreferenceClick returns false, so the preference's default click handling
 * also runs.
 */
package com.calrevel.PrivacyStrongbox;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Setting extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {
	private Preference passwordPreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.xml.setting_lay);
		addPreferencesFromResource(R.xml.setting);
		passwordPreference = findPreference("pre_change_pwd");
		passwordPreference.setOnPreferenceClickListener(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Checking the key keeps the dialog tied to this entry even if the listener is attached to
		// other preferences.
		if (preference.getKey().equals("pre_change_pwd")) {
			new ChangePwdDialog(this, this).show();
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
