/*
 * Preference screen built from an XML resource, with six named preferences that report their
 * changes to this activity. Any accepted change sets a flag. When the screen is destroyed, one
 * settings-change broadcast goes out if the flag is set, however many toggles happened.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import oms.mmc.fortunetelling.res.XmlRes;

public class BelnetorSettingActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    /**
     * Stays false if the screen closes without edits, and then no broadcast is sent.
     */
    private boolean changed = false;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlRes.dramevex_belnetor_preferences);

        // findPreference returns null for a key that is missing from the XML, so each key here
        // must exist in that resource.
        findPreference("belnetor_setting_internation").setOnPreferenceChangeListener(this);
        findPreference("belnetor_setting_native").setOnPreferenceChangeListener(this);
        findPreference("belnetor_setting_traditional").setOnPreferenceChangeListener(this);
        findPreference("belnetor_setting_fo").setOnPreferenceChangeListener(this);
        findPreference("belnetor_setting_dao").setOnPreferenceChangeListener(this);
        findPreference("belnetor_setting_jieqi").setOnPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changed) {
            sendBroadcast(new Intent("oms.mmc.ACTION_BELNETOR_SETTING_CHANGE"));
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        changed = true;
        // Returning true lets the preference save the new value.
        return true;
    }
}
