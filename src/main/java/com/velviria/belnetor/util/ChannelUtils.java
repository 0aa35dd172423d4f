/*
 * Reads the app's channel tag from the manifest meta-data key "alc_channel" and tests it against
 * fixed sets of channel names. It also reads epoch-millisecond switches from app properties to
 * decide whether time-gated features are on. getChannel is the only source for every channel
 * check, and each check rereads the package metadata rather than caching it. matchChannel and
 * anyNotEmpty together form a membership test, where a non-null result from matchChannel means the
 * current channel matched.
 */
package com.velviria.belnetor.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import oms.mmc.util.AppUtil;

public class ChannelUtils {

    /**
     * 获取渠道号
     *
     * @param pContext context
     * @return 渠道号
     */
    public static String getChannel(Context pContext) {
        // Stays null when the context or its package manager is null, and when the lookup throws;
        // an app with no meta-data bundle gives a null metaData, and the NullPointerException it
        // raises is caught here too.
        String channel = null;
        try {
            if (null != pContext && null != pContext.getPackageManager())
                channel = pContext.getPackageManager().getApplicationInfo(pContext.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("alc_channel");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Returns the argument itself on a match and null otherwise; pMatchChannel must be non-null
     * because equals is called on it, while a null current channel just gives null.
     */
    public static String matchChannel(Context pContext, String pMatchChannel) {
        String curChannel = getChannel(pContext);
        if (pMatchChannel.equals(curChannel))
            return pMatchChannel;
        else
            return null;
    }

    /**
     * True as soon as one argument is non-null and non-empty; a null array or no arguments gives
     * false. For example, ("", null, "long") returns true on the third element.
     */
    public static boolean anyNotEmpty(String... parm) {
        if (parm == null) {
            return false;
        }
        for (String aParm : parm) {
            if (!TextUtils.isEmpty(aParm)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBaidu(Context context) {
        String channel = getChannel(context);
        return "baidu".equals(channel) || "baidu2".equals(channel)
                || "baidu3".equals(channel);
    }

    /**
     * Both conditions must hold: the channel is exactly "huawei" or "vivo", and the
     * YINDAOTU_ENABLE moment has been reached.
     */
    public static boolean isChannelTimeGuide(Context context) {
        String channel = getChannel(context);
        return ("huawei".equals(channel) || "vivo".equals(channel) ) && isYinDaoTuTime(context);
    }

    public static boolean isGuide(Context context) {
        String channel = getChannel(context);
        return "long5".equals(channel) || "qq2".equals(channel)
                || "baidu".equals(channel) || "baidu2".equals(channel)
                || "baidu3".equals(channel) || "shunli".equals(channel)
                || "long".equals(channel)
                || "mm".equals(channel) || "anzhi".equals(channel)
                || "alc_360".equals(channel);
    }

    public static boolean isHuawei(Context context) {
        String channel = getChannel(context);
        return "huawei".equals(channel) || "huawei2".equals(channel) || "vivo".equals(channel);
    }

    /**
     * Each matchChannel call rereads the metadata. The comparison is exact and case-sensitive, so
     * "QQ" matches here but "qq2" does not.
     */
    public static boolean isNormal(Context context) {
        return anyNotEmpty(
                matchChannel(context, "short"),
                matchChannel(context, "long"),
                matchChannel(context, "long2"),
                matchChannel(context, "QQ"),
                matchChannel(context, "anzhi"));
    }

    /**
     * If CAIPIAO_ENABLE is missing or not a number, remoteTime stays at "now", and since <= is
     * used the result is then true. A configured epoch-millis value makes this false
     * once that moment has passed.
     */
    public static boolean isNotCaiPiaoTime(Context context) {
        long now = System.currentTimeMillis();
        long remoteTime = now;
        try {
            remoteTime = Long.parseLong(AppUtil.getAppProperties(context, "CAIPIAO_ENABLE"));
        } catch (Exception e) {
        }

        return now <= remoteTime;
    }

    public static boolean isOppo(Context context) {
        return anyNotEmpty(
                matchChannel(context, "oppo"));
    }

    public static boolean isVivo(Context context) {
        return anyNotEmpty(
                matchChannel(context, "vivo"));
    }

    /**
     * remoteTime starts at the current time, so a missing or non-numeric property normally yields
     * true, because the later clock read is not earlier. A configured value later than now gives
     * false until that moment passes.
     */
    public static boolean isYinDaoTuTime(Context context) {
        long remoteTime = System.currentTimeMillis();
        try {
            remoteTime = Long.parseLong(AppUtil.getAppProperties(context, "YINDAOTU_ENABLE"));
        } catch (Exception e) {
        }
        return System.currentTimeMillis() >= remoteTime;
    }

    /**
     * Same rule as isYinDaoTuTime, keyed on YINSHIPIN_ENABLE.
     */
    public static boolean isYuYingTime(Context context) {
        long remoteTime = System.currentTimeMillis();
        try {
            remoteTime = Long.parseLong(AppUtil.getAppProperties(context, "YINSHIPIN_ENABLE"));
        } catch (Exception e) {
        }
        return System.currentTimeMillis() >= remoteTime;
    }

    /**
     * Same rule as isYinDaoTuTime, keyed on ZIXUN_ENABLE.
     */
    public static boolean isZiXunTime(Context context) {
        long remoteTime = System.currentTimeMillis();
        try {
            remoteTime = Long.parseLong(AppUtil.getAppProperties(context, "ZIXUN_ENABLE"));
        } catch (Exception e) {
        }
        return System.currentTimeMillis() >= remoteTime;
    }

    public static boolean ismm(Context context) {
        String channel = getChannel(context);
        return "mm".equals(channel) || "anzhi".equals(channel);
    }
}
