package oms.mmc.fortunetelling.baselibrary.helper;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;

/**
 * Data the app keeps for the signed-in user outside the login store.
 */
public class UserDataHelper {

    /**
     * Resets the user's data on sign-out: the count of day-task rewards already taken.
     */
    public static void clear(Context context) {
        PreferenceUtils.putInt(context, "daytask_obtain_number", 0);
    }
}
