/*
 * Decides whether to open a promotional URL for one of three config keys, and opens it either at
 * once or after a delay. tryLaunch reads a JSON object from OnlineParamManager under the key and
 * checks its isOpen flag and its url and packageName fields. It also checks the per-day open count
 * against maxCount and skips the launch when the named package is already installed. The URL opens
 * through the caller's UrlOpener, and openAndRecordCount then stores today's yyyyMMdd date and the
 * incremented count in MmkvStore under key-suffixed names and logs an event. The three public
 * entry points differ only in which key they pass.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import analytics2.EventTracker;
import analytics2.OnlineParamManager;

public class DaoLiangLauncher {

    // 打开网页的回调，由外部实现
    public interface UrlOpener {
        void openUrl(Context context, String url);
    }

    /**
     * Mutable process-wide config keys; setOnlineDataKey can replace them, and each later
     * tryLaunch call reads the current value.
     */
    public static String dataKey = "daoliang_plug_data";
    public static String payCancelDataKey = "daoliang_plug_pay_cancel_data";
    public static String paySuccessBackDataKey = "daoliang_plug_pay_success_back_data";

    /**
     * Opens and records unconditionally, with none of tryLaunch's config, limit or install checks.
     */
    public static void launchNow(final Activity activity, final String url, final int todayCount, final String key, final UrlOpener opener) {
        openAndRecordCount(activity, url, todayCount, key, opener);
    }

    /**
     * Returns true once the open has happened or been scheduled. Returns false for a finishing
     * activity, an empty or closed config, an empty url or packageName, a reached daily limit or
     * an installed package. A missing url, packageName or second field makes getString/getInt
     * throw, which is caught and also gives false.
     */
    public static boolean tryLaunch(final Activity activity, final String key, final UrlOpener opener) {
        if (AppUtil.isFinishing(activity)) return false;
        String json = OnlineParamManager.getInstance().getKey(key, "");
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        try {
            JSONObject obj = new JSONObject(json);
            if (obj.optBoolean("isOpen")) {
                final String url = obj.getString("url");
                String packageName = obj.getString("packageName");
                int second = obj.getInt("second");
                // Without maxCount the limit is one open per day.
                final int maxCount = obj.optInt("maxCount", 1);

                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) {
                    return false;
                }

                int todayCount = 0;
                // The stored count only applies if the stored date is today. Example: a count of 3
                // stored under an earlier date reads as 0.
                if (((String) MmkvStore.get(activity, "daoliang_date_key" + key, "")).equals(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())))) {
                    todayCount = (int) MmkvStore.get(activity, "daoliang_today_count_key" + key, 0);
                } else {
                    todayCount = 0;
                }

                // Example: with maxCount 2 and todayCount 2 nothing opens.
                if (todayCount >= maxCount) {
                    return false;
                }

                if (isPackageInstalled(activity, packageName)) {
                    return false;
                }

                // Count is written only after the open, so a delayed launch reads it again on
                // firing and stores that value plus one.
                final int count = todayCount;
                // second is in seconds, so 3 gives a 3000 ms delay. true is returned before the
                // delayed open runs, and new Handler() binds to the calling thread's looper.
                if (second != 0) {
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {

                                    // The activity may have finished during the delay, and the
                                    // limit is checked again because another launch could have
                                    // recorded in between.
                                    if (AppUtil.isFinishing(activity)) return;
                                    String today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
                                    int current = today.equals(MmkvStore.get(activity, "daoliang_date_key" + key, "")) ? (int) MmkvStore.get(activity, "daoliang_today_count_key" + key, 0) : 0;
                                    if (current >= maxCount) return;
                                    launchNow(activity, url, current, key, opener);
                                }
                            }
                            , second * 1000);
                } else {
                    openAndRecordCount(activity, url, count, key, opener);
                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openAndRecordCount(Activity activity, String url, int todayCount, String key, UrlOpener opener) {
        // The open comes before the writes, so if openUrl throws nothing is recorded. The date is
        // rewritten on each open, so the first check on a new day sees a different date and starts
        // from 0.
        opener.openUrl(activity, url);
        MmkvStore.put(activity, "daoliang_date_key" + key, new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())));
        MmkvStore.put(activity, "daoliang_today_count_key" + key, todayCount + 1);
        EventTracker.onEvent(activity, "daoliang_data", key);
    }

    public static boolean isPackageInstalled(Activity activity, String packagename) {
        PackageInfo packageInfo = null;
        final PackageManager pkgManager = activity.getPackageManager();
        try {
            // Lookup failure is caught and reported as not installed.
            packageInfo = pkgManager.getPackageInfo(packagename, 256);

        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }


    public static boolean launchAppDaoLiang(final Activity activity, final UrlOpener opener) {
        boolean isLuanch = tryLaunch(activity, dataKey, opener);
        return isLuanch;
    }

    public static boolean payCancel(final Activity activity, final UrlOpener opener) {
        return tryLaunch(activity, payCancelDataKey, opener);
    }

    public static boolean paySuccessBack(final Activity activity, final UrlOpener opener) {
        return tryLaunch(activity, paySuccessBackDataKey, opener);
    }

    /**
     * Empty arguments leave the matching key unchanged.
     */
    public static void setOnlineDataKey(String dataKey, String payCancelDataKey, String paySuccessBackDataKey) {
        if (!TextUtils.isEmpty(dataKey)) {
            DaoLiangLauncher.dataKey = dataKey;
        }

        if (!TextUtils.isEmpty(payCancelDataKey)) {
            DaoLiangLauncher.payCancelDataKey = payCancelDataKey;
        }

        if (!TextUtils.isEmpty(paySuccessBackDataKey)) {
            DaoLiangLauncher.paySuccessBackDataKey = paySuccessBackDataKey;
        }
    }
}
