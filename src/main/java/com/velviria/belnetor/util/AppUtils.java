package com.velviria.belnetor.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

/**
 * Static helpers for the package name, notification settings and checks for the Google Play build.
 */
public class AppUtils {


/**
 * 获取应用包名
 * @param context
 * @return
 */
public static String getPackageName(Context context) {
return context.getPackageName();
        }

/**
 * 跳转通知设置
 */
public static void goNotifySetting(Context mcontex) {
        // Exceptions are swallowed, so on devices without this settings screen the call does
        // nothing.
        try {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
        intent.putExtra("app_package", mcontex.getPackageName());
        intent.putExtra("app_uid", mcontex.getApplicationInfo().uid);
        //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, mcontex.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mcontex.startActivity(intent);

        } catch (Exception e) {

        }
        }

/**
 * 是否是gm服
 * @param context
 * @return
 */
public static boolean isGM(Context context) {
        // A null context or an empty package name counts as not a GM build.
        if (context==null) return false;
        if (TextUtils.isEmpty(context.getPackageName())) return false;
        // Uses contains, so any package name that holds one of these strings counts as a GM build.
        if (context.getPackageName().contains("oms.mmc.fortunetelling.gmpay.almanac2")
        ||context.getPackageName().contains("com.tunshing.farmer")
        ||context.getPackageName().contains("oms.mmc.fortunetelling.gmpay.almanac_vip")) {
        return true;
        }else {
        return false;
        }
        }

/**
 * gm服时从Google Play链接中取出应用id
 * @param url
 * @return
 */

public static String isGmUrl(Context context,String url) {
        // Returns null unless the link is a Play details link and the app is a GM build.
        if (TextUtils.isEmpty(url)) return null;
        if(url.startsWith("https://play.google.com/store/apps/details?id")) {
        if(AppUtils.isGM(context)) {
        try {
        // Takes the text after the first "id=", up to any further query parameter or fragment; a
        // link with no "id=" throws and is caught, returning null.
        String[] s = url.split("id=");
        return s[1].split("[&#]")[0];
        }catch (Exception e) {
        e.printStackTrace();
        return null;
        }
        }else {
        return null;
        }
        }
        return null;

        }


/**
 * 是否打开推送权限
 * @param context
 * @return
 */
public static boolean isNotifyEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }


        }
