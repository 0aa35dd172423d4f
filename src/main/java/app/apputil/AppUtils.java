package app.apputil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.info.AppInfo;

/**
 * 推送下载类动作用到的应用安装判断与打开。
 */
public class AppUtils {

    /**
     * 未安装该包，或已安装的版本号低于推送给出的版本时需要下载。
     */
    public static boolean needDown(Context context, AppInfo appInfo) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(appInfo.packname, 0);
            return info.versionCode < appInfo.version;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * 打开已安装的应用；没有启动入口时不做处理。
     */
    public static void openApp(Context context, AppInfo appInfo) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appInfo.packname);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 是否有可用网络；wifiOnly 为 true 时只认 WiFi。
     */
    public static boolean hasNetWorkStatus(Context context, boolean wifiOnly) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        return !wifiOnly || info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
