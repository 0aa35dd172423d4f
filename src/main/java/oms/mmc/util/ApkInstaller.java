package oms.mmc.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;

import app.hash.Md5Utils;

/**
 * 安装包：下载位置、校验（MD5）、安装权限与交给系统安装
 */
public class ApkInstaller {

    /** 安装包下载目录：外部缓存目录，没有时用内部缓存目录 */
    public static String getInstallPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** 文件存在，且给了 hash 时 MD5 相同 */
    public static boolean checkApkFileCorrect(String filePath, String fileName, String hash) {
        File file = new File(filePath, fileName);
        if (!file.exists() || file.length() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(hash)) {
            return true;
        }
        return hash.equalsIgnoreCase(Md5Utils.md5(file));
    }

    /** Android 8 起需要“安装未知应用”的许可：有许可时运行 onGranted，否则打开设置页 */
    public static void checkInstallApkPermission(Activity activity, Runnable onGranted) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtil.w("ApkInstaller", "no unknown-sources settings page");
            }
            return;
        }
        onGranted.run();
    }

    public static void installApk(Context context, File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(AppUtil.getUriFromFile(context, apkFile), "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.w("ApkInstaller", "no installer for " + apkFile);
        }
    }
}
