package oms.mmc.fortunetelling.baselibrary.ui.base;

import android.widget.TextView;

import oms.mmc.app.BaseMMCActivity;

/**
 * Older screen base of the app: an MMC activity whose subclasses set the top bar's title in
 * setupTopBarTitle.
 */
public class BaseLingJiActivity extends BaseMMCActivity {

    @Override
    protected void setupTopTitle(TextView textview) {
        super.setupTopTitle(textview);
        setupTopBarTitle(textview);
    }

    public void setupTopBarTitle(TextView textView) {
    }

    /** A short notice of the given string resource (the older account screens' form checks). */
    public void toast(int resId) {
        android.widget.Toast.makeText(this, resId, android.widget.Toast.LENGTH_SHORT).show();
    }
}
