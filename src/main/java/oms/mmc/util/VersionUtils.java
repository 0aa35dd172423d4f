package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * 应用版本与安装包
 */
public class VersionUtils {

    /** 已安装应用的包信息；没装时为 null */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 本应用的版本名；读不到时为空串 */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** 应用的启动 Intent；没有启动页时为 null */
    public static Intent getLaunchIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static void installApk(Context context, File apkFile) {
        ApkInstaller.installApk(context, apkFile);
    }
}
