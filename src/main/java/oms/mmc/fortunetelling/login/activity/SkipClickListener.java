package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.view.View;

import app.login.LoginHost;
import app.login.MsgHandler;

/**
 * The "skip" / "look around" button of LoginActivity's title bar: leaves the login without
 * signing in, back to the app's main screen.
 */
final class SkipClickListener implements View.OnClickListener {

    private final Activity activity;

    SkipClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginHost host = MsgHandler.getMsgHandler().getMsgClick();
        if (host != null) {
            host.goAppMain(activity);
            host.clickSkip(activity);
        }
        activity.finish();
    }
}
