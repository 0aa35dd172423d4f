/*
 * Supplies app and device details as static values. The version name is looked up once through
 * PackageManager and kept in a static cache. Every other value is either a fixed string or read
 * straight from Build, Locale or the Context.
 */
package app.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

import app.dramevex.FortunePayFragment;

/**
 * 配置
 */

public class AppInfo {

    public static String getAppId() {
        return FortunePayFragment.APP_ID;
    }


    /**
     * Shared cache for getOperateTag. An empty string means not yet resolved, so a stored empty
     * value causes a new lookup on the next call.
     */
    public static String cachedOperateTag = "";

    public static String getOperateTag(Context context) {
        // An empty cache means not yet looked up; a null version name keeps it empty.
        if (!cachedOperateTag.isEmpty()) return cachedOperateTag;
        PackageManager pm = context.getPackageManager();
        String versionName;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            // The cache stores "" for a null version name, but the method still returns
            // versionName, so the caller gets null in that case.
            cachedOperateTag = versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, "0.0.0" is cached and returned, so later calls skip the
            // lookup.
            versionName = "0.0.0";
            cachedOperateTag = versionName;
        }
        return versionName;
    }

    public static String getChannel(Context context) {
        return "lingjimiaosuan";
    }

    public static String getCodeTag() {
        return "1.0.0";
    }

    public static String getLang() {
        // Locale.toString joins language and country, so a zh_CN default gives "zh_cn".
        return Locale.getDefault().toString().toLowerCase();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getPlatform() {
        return "Android";
    }

    public static String getPackage(Context context) {
        return context.getPackageName();
    }
}
