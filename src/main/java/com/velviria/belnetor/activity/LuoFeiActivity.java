package com.velviria.belnetor.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velviria.belnetor.fragment.LuopanFragment;

/**
 * The compass screen. It hosts {@link LuopanFragment}, which reads the "position" (compass tab) and
 * "ext_data" (date in millis) extras from this activity's intent. BuyLuoPanActivity brings it back
 * with "paySuccess" after a purchase, and the compass then redraws its locks.
 */
public class LuoFeiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LuopanFragment())
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("paySuccess", false)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment instanceof LuopanFragment && ((LuopanFragment) fragment).viewCreated) {
                ((LuopanFragment) fragment).refreshLockViews();
            }
        }
    }
}
