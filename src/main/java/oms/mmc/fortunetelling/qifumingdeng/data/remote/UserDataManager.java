package oms.mmc.fortunetelling.qifumingdeng.data.remote;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The prayer module's copy of the signed-in user's data from its server (lamps, blessings),
 * kept in preferences. Cleared when the user signs out.
 */
public final class UserDataManager {
    private static final UserDataManager INSTANCE = new UserDataManager();

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        BaseLingJiApplication.getContext().getSharedPreferences("qifu_user_data", Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
