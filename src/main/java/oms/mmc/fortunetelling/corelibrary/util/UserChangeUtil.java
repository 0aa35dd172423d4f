package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;

import app.helper.BroadcastHelper;

/**
 * On a change of user (sign-in, sign-out) tells the other modules, which keep data of their own
 * per user, to reload it (the user-data change broadcast).
 */
public final class UserChangeUtil {
    private UserChangeUtil() {
    }

    public static void refresh(Context context) {
        BroadcastHelper.sendUserDataChangeBroadcast(context);
    }
}
