/*
 * Static helpers that collect device, app, network and screen details as strings for reporting.
 * Most of them read the app-wide context from AppConfig instead of taking one as an argument. The
 * Android ID, IMEI and MAC lookups first ask SdkManager's store and compute and save a value only
 * when the stored one is empty, so a stored non-empty value is reused on later calls. Most
 * failures from system services are caught and turned into an empty string or a fixed default.
 */
package app.zalnovo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.config2.AppConfig;
import analytics.tracking2.EventTracker;
import storage.SdkManager;
import oms.mmc.util.AppUtil;
import oms.mmc.util.DeviceIdUtils;
import oms.mmc.util.NetworkInfoUtils;

public class DeviceInfo {
    /**
     * Checks this app's own package against the permission; a null context throws here rather than
     * returning false.
     */
    public static boolean hasPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        return PackageManager.PERMISSION_GRANTED == pm.checkPermission(permission, context.getPackageName());
    }

    @SuppressLint("MissingPermission")
    public static String getWifiMacAddress(Context context) {
        // Returns the empty string for a null context, a missing WifiManager, missing connection
        // info or any exception.
        String macAddress = "";
        if (context == null) {
            return macAddress;
        }
        try {
            // 通过WIFI获取MAC地址
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return "";
            }
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo == null) {
                return "";
            }
            String macString = connectionInfo.getMacAddress();

            macAddress = macString;
            // Only non-empty addresses are uppercased, so a null from getMacAddress() is returned
            // as null.
            if (!TextUtils.isEmpty(macString))
                macAddress = macString.toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
        }

        return macAddress;
    }

    public static String getWlanMacAddress() {
        String macAddress = "";
        try {
            // Every interface is scanned but only the one named wlan0, in any case, is used; with
            // no match the empty string is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {

                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 with no hardware address ends the scan with the empty string.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon; bytes 0x0A and 0xFF
                    // give "0A:FF:", and the trailing colon is removed below to give "0A:FF".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
        }
        return macAddress;
    }

    /**
     * 获取AndroidID
     */
    public static String getAndroidId() {
        Context context = AppConfig.getConfig().getGlobalContext();
        String AndroidID = "";
        try {
            // The stored value wins; only an empty one triggers a fresh read through
            // DeviceIdUtils, which is then saved, even if empty. Any exception yields "".
            AndroidID = SdkManager.getManager().getAndroidID();
            if (TextUtils.isEmpty(AndroidID)) {
                AndroidID = DeviceIdUtils.getAndroidId(context);
                SdkManager.getManager().saveAndroidID(AndroidID);
            }
        } catch (Exception e) {
            AndroidID = "";
        }
        return AndroidID;
    }

    /**
     * 获取渠道
     */
    public static String getAppChannel() {
        Context context = AppConfig.getConfig().getGlobalContext();
        // Keys are tried in a fixed order, app properties and manifest metadata first and
        // SdkManager's default channel last, stopping at the first non-empty value; if all are
        // empty the result is "".
        String channelID = AppUtil.getAppProperties(context, "BIGDATA_CHANNEL");
        if (channelID == null || channelID.isEmpty())
            channelID = AppUtil.getAppProperties(context, "UMENG_CHANNEL");
        if (channelID == null || channelID.isEmpty())
            channelID = AppUtil.getMetaData(context, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(channelID))
            channelID = AppUtil.getAppProperties(context, "DRAMEVEX_CHANNEL");
        if (channelID == null || channelID.isEmpty())
            channelID = AppUtil.getMetaData(context, "APP_CHANNEL");
        if (channelID == null || channelID.isEmpty())
            channelID = SdkManager.getManager().getDefaultChannel();
        if (TextUtils.isEmpty(channelID)) {
            channelID = "";
        }
        return channelID;
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getAppVersion() {
        String versionName = "";
        try {
            Context context = AppConfig.getConfig().getGlobalContext();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Any exception, including a missing package, leaves "", but versionName itself may be
            // null.
            versionName = info.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 获取UUID
     */
    public static String getDeviceId() {
        Context context = AppConfig.getConfig().getGlobalContext();
        // Delegates on each call with no caching at this level.
        return DeviceIdUtils.getUniqueId(context);
    }

    /**
     * 根据IMEI获取设备ID
     *
     * @return 设备ID
     */
    public static String getIMEI() {

        // When EventTracker turns IMEI capture off, "" is returned without reading the store or
        // the device.
        if (EventTracker.getInstance().isCloseCatchImei()) {
            return "";
        }

        Context context = AppConfig.getConfig().getGlobalContext();
        String IMEI = SdkManager.getManager().getIMEI();
        if (TextUtils.isEmpty(IMEI)) {
            // Only a non-empty device ID is saved, so an empty result leaves the store empty and
            // the next call tries again.
            String deviceId = DeviceIdUtils.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                IMEI = deviceId;
                SdkManager.getManager().saveIMEI(IMEI);
            }else {
                IMEI = "";
            }
        }
        return IMEI;
    }

    /**
     * 获取手机MAC地址
     *
     * @return 手机wifi硬件地址
     */
    public static String getMacAddress() {
        Context context = AppConfig.getConfig().getGlobalContext();
        String MACAddress = SdkManager.getManager().getMAC();
        if (TextUtils.isEmpty(MACAddress)) {
            // Below API 23 the address comes from WifiManager; from API 23 on it is read from the
            // wlan0 interface. An empty result is saved, but since an empty stored value fails the
            // check above, the lookup repeats next time.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                MACAddress = getWifiMacAddress(context);
            } else {
                MACAddress = getWlanMacAddress();
            }
            SdkManager.getManager().saveMAC(MACAddress);
        }
        return MACAddress;
    }

    /**
     * Joins the simple class name with toString(); a Foo whose toString() is "Foo@1a2b" gives
     * "FooFoo@1a2b", and a null argument throws.
     */
    public static String getNameKey(Object obj) {
        String className = obj.getClass().getSimpleName();
        String simpleName = obj.toString();
        return className + simpleName;
    }

    /**
     * 获取当前网络状态
     */
    public static String getNetWorkStatus() {
        Context context = AppConfig.getConfig().getGlobalContext();
        return NetworkInfoUtils.getNetWorkTypeName(context);
    }

    /**
     * 获取电话号码
     */
    public static String getPhoneNumber() {
        Context context = AppConfig.getConfig().getGlobalContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = "";
        try {
            // Without READ_PHONE_STATE the number becomes null; that, a missing TelephonyManager
            // and any exception all end as "" below.
            boolean result = hasPermission(context, Manifest.permission.READ_PHONE_STATE);
            phoneNumber = result ? "" : null;
            if (result) {
                if (telephonyManager != null) {
                    phoneNumber = telephonyManager.getLine1Number();
                }
            }
        } catch (Exception e) {
            phoneNumber = "";
        }

        // Normalizes null, including a null getLine1Number(), and empty values to "".
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    /**
     * 获取屏幕高度
     */
    public static String getScreenHeight() {
        Context context = AppConfig.getConfig().getGlobalContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a WindowManager "" is returned; otherwise the height in pixels is returned as a
        // decimal string.
        if (windowManager == null)
            return "";
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return String.valueOf(displayMetrics.heightPixels);
    }

    /**
     * 获取屏幕大小 单位:英寸
     *
     * @return 设备屏幕大小(英寸)
     */
    public static String getScreenPhysicalSize() {
        Context context = AppConfig.getConfig().getGlobalContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager == null)
            return "";
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // 160 × density equals the screen's dots per inch, so this yields inches. For example,
        // 1080×1920 at density 3.0 gives a diagonal of about 2202.9 px and 2202.9 / 480 ≈ 4.59.
        // The double is not rounded.
        double diagonalPixels = Math.sqrt(Math.pow(displayMetrics.widthPixels, 2) + Math.pow(displayMetrics.heightPixels, 2));
        return String.valueOf(diagonalPixels / (160 * displayMetrics.density));
    }

    /**
     * 获取屏幕宽度
     */
    public static String getScreenWidth() {
        Context context = AppConfig.getConfig().getGlobalContext();
        // 屏幕宽度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager == null)
            return "";
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return String.valueOf(displayMetrics.widthPixels);
    }

    /**
     * 获取运营商
     */
    public static String getTelephoneOperator() {
        // This default is returned without the permission, when the prefix matches no group, or on
        // any exception, such as a null subscriber ID making startsWith throw.
        String TelephoneOperator = "其他";
        try {
            Context context = AppConfig.getConfig().getGlobalContext();
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String IMSI = "";
            if (hasPermission(context, "android.permission.READ_PHONE_STATE") && telManager != null) {
                IMSI = telManager.getSubscriberId();
            }
            // Groups of IMSI prefixes map to three carrier labels, checked in this order.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46004") || IMSI.startsWith("46007")) {
                //中国移动
                TelephoneOperator = "中国移动";
            } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006") || IMSI.startsWith("46009")) {
                TelephoneOperator = "中国联通";
                //中国联通
            } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {
                //中国电信
                TelephoneOperator = "中国电信";
            }
        } catch (Exception e) {
        }
        return TelephoneOperator;
    }

    /**
     * Builds the same class-name-plus-toString key as getNameKey.
     */
    public static String getTimeKey(Object obj) {
        String className = obj.getClass().getSimpleName();
        String simpleName = obj.toString();
        return className + simpleName;
    }

    /**
     * 获取UA
     */
    public static String getUserAgent() {
        Context context = AppConfig.getConfig().getGlobalContext();
        String userAgent;
        try {
            // If the WebView settings call throws, the JVM "http.agent" property is used, which
            // may be null.
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        return userAgent;
    }

    /**
     * Wifi开关状态
     * <p/>
     * true 开启
     */
    public static boolean getWifiSwitch() {
        Context context = AppConfig.getConfig().getGlobalContext();
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Reports false when the WifiManager is unavailable.
        return manager != null && manager.isWifiEnabled();
    }
}
