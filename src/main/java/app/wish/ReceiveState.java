/*
 * Defines the "yes" and "no" flags for whether the item can be received today, plus a helper that
 * compares a status with a target.
 */
package app.wish;

import android.text.TextUtils;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

public class ReceiveState {

    /**
     * 今天能领取愿望
     */
    public static final String canReceive = "yes";

    /**
     * 今天不能领取愿望
     */
    public static final String notCanReceive = "no";

    public static boolean isTargetStatus(String status, String targetStatus) {
        // TextUtils.isEmpty is true for both null and "", so the equals call below never runs on a
        // null status.
        if (TextUtils.isEmpty(status)) {
            return false;
        }

        if (StringUtils.isEmpty(targetStatus)) {
            return false;
        }

        // The match is exact and case-sensitive, so "Yes" does not match canReceive.
        return status.equals(targetStatus);
    }
}
