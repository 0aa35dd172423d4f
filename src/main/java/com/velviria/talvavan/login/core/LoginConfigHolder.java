package com.velviria.talvavan.login.core;

/**
 * Holds the app's LoginStarter for the old login screens; none is set unless the app sets one.
 */
public class LoginConfigHolder {

    private static final LoginConfigHolder INSTANCE = new LoginConfigHolder();

    public LoginStarter loginStarter;

    public static LoginConfigHolder getInstance() {
        return INSTANCE;
    }
}
