package oms.mmc.app.almanac.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import oms.mmc.huangli.R;

public class MainActivity extends lib.almanac.core.activity.AlmanacBaseActivity {
    
    public lib.almanac.core.fragment.main.AlmanacMainFragment fragment;

    /**
     * Resets the configuration to defaults on every call, so system font scale and other user
     * settings never reach this activity.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.almanac_main_fragment_layout);
        // The built string is discarded; the expression has no effect.
        new StringBuilder().append("savedInstanceState:").append(savedInstanceState == null).toString();
        // Only a fresh start adds the fragment; after restore the fragment manager re-creates it,
        // and this field stays null.
        if (savedInstanceState == null) {
            fragment = lib.almanac.core.fragment.main.AlmanacMainFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the field is not set again when the activity is restored from saved state
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
