package com.velviria.talvavan.login.ui;

import android.view.View;

/** The "skip" action of PhoneActivity's title bar: leaves the screen without binding a phone. */
public final class PhoneSkipListener implements View.OnClickListener {

    private final PhoneActivity activity;

    public PhoneSkipListener(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
