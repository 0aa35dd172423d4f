package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import app.core.AppConfig;

/**
 * Keeps the app's own login flags (AppConfig) in step with the login session.
 */
public class LoginStateSync {
    private final Context context;

    public LoginStateSync(Context context) {
        this.context = context;
    }

    /**
     * After a sign-out the app's flags say logged out and hold no token or user id.
     */
    public void update(boolean loggedOut) {
        AppConfig config = AppConfig.getInstance(context);
        config.setLogin(!loggedOut);
        if (loggedOut) {
            config.setAccessToken("");
            config.setUserId("");
            config.setDramevexUserId("");
        }
    }
}
