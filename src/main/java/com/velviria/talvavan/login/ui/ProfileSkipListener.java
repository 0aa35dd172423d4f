package com.velviria.talvavan.login.ui;

import android.view.View;

/** The "skip" action of ProfileActivity's title bar: leaves the screen without filling in the profile. */
public final class ProfileSkipListener implements View.OnClickListener {

    private final ProfileActivity activity;

    public ProfileSkipListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
