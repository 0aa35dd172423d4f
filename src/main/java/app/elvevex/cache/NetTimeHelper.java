/*
 * Fetches network time, caches it in preferences under wtCurrTime and judges free-plate expiry
 * against it; also exposes login state and a cached new-year flag.
 */
package app.elvevex.cache;

import android.content.Context;

import app.login.MsgHandler;
import app.wish.DisplayState;
import app.wish.PlateLevel;
import oms.mmc.util.DateUtils;

public class NetTimeHelper {

    public static boolean isLogin(Context context) {
        return MsgHandler.getMsgHandler().getUserInFo() != null;
    }
    

    public static long getCurNetTime(Context context) {
        return getCurNetTime(context, null);
    }

    public static long getCurNetTime(Context context, final NetTimeCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        DateUtils.getInternetTime(context, new DateUtils.TimeCallback() {
            @Override
            public void getTime(long time) {
                if (callback != null) {
                    callback.onLoadSuccess(time);
                }
                // A non-positive network time is replaced by the device clock before caching,
                // though the callback has already received the raw value.
                if (time <= 0) {
                    time = System.currentTimeMillis();
                }
                PreferenceHelper.setProperty("wtCurrTime", time);
            }
        });
        // Returns whatever is stored at the moment of return; if the lookup above has not stored a
        // value yet, this is an earlier cached time or the device clock.
        return PreferenceHelper.getProperty("wtCurrTime", System.currentTimeMillis());
    }

    /**
     * 免费的藏经阁是否到期
     */
    public static boolean isFreePlateExpired(long currentNetTime, long expireTime, int level, String displayState) {
        if (PlateLevel.isTargetLevel(level, 0) && DisplayState.isDisplay(displayState)) {
            // expireTime is in seconds and is scaled to milliseconds: 1,700,000,000 becomes
            // 1,700,000,000,000 ms, and equal times count as not expired.
            if (currentNetTime > ((expireTime * 1000))) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean getIsNewYearBg() {
        return PreferenceHelper.getProperty("wtNewYear", false);
    }

    public interface NetTimeCallback {
        void onStart();

        void onLoadSuccess(long netTimeStamp);
    }


}
