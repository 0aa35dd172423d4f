/*
 * Shows the notification settings screen, built entirely from the dramevex_notify_preferences XML
 * preference resource.
 */
package oms.mmc.fortunetelling;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class NotifySettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.dramevex_notify_preferences);
	}

}
