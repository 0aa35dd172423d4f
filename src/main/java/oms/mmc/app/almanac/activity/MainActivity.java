/*
 * Hosts the almanac main fragment in a single container. On first creation it adds a new fragment;
 * after a restore it takes the one the fragment manager brought back. Key presses go to that
 * fragment first, and resources are forced to a default configuration on every lookup.
 */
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
     * Each call resets the configuration to defaults before returning, so values such as font
     * scale go back to 1 and the system setting does not apply to this activity's resources.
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
        new StringBuilder().append("savedInstanceState:").append(savedInstanceState == null).toString();
        // Only a fresh start adds the fragment; after restore the fragment manager re-creates it,
        // and this field is looked up from the container.
        if (savedInstanceState == null) {
            fragment = lib.almanac.core.fragment.main.AlmanacMainFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container, fragment);
            transaction.commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof lib.almanac.core.fragment.main.AlmanacMainFragment) {
            fragment = (lib.almanac.core.fragment.main.AlmanacMainFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
        }
    }

    /**
     * When the fragment consumes the key, returning true skips the default handling, such as back
     * finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the field stays null if no main fragment was found in the container on restore
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
