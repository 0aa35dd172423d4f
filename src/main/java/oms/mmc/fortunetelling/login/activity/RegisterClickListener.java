package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.view.View;

import app.login.LoginHost;
import app.login.MsgHandler;

/** The "register" button of LoginActivity's title bar: hands over to the app's register screen. */
final class RegisterClickListener implements View.OnClickListener {

    private final Activity activity;

    RegisterClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginHost host = MsgHandler.getMsgHandler().getMsgClick();
        if (host != null) {
            host.goRegist(activity);
        }
    }
}
