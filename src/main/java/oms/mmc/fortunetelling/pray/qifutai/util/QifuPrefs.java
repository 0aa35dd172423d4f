package oms.mmc.fortunetelling.pray.qifutai.util;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;

/**
 * The prayer hall's stored flags (the older hall). Kept in the app's plain settings file.
 */
public final class QifuPrefs {

    /** Whether a bought big gift pack (新年大礼包) is still waiting to be acknowledged. */
    public static final String KEY_BIG_GIFT_SUCCESS = "qifu_big_gift_success";

    private QifuPrefs() {
    }

    public static void saveBigGiftSuccess(Context context, boolean success) {
        PreferenceUtils.put(context, KEY_BIG_GIFT_SUCCESS, success);
    }
}
