package com.velviria.talvavan.login.core;

import android.app.Activity;

/**
 * The app's hooks into the old login screens, set on LoginConfigHolder.
 */
public interface LoginStarter {
    /** Called when the user confirms the complete-your-profile screen. */
    void completeUserInfo(Activity activity);
}
