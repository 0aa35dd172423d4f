package oms.mmc.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 友盟开关（默认开启）与渠道：渠道读自 manifest 的 UMENG_CHANNEL。
 */
public class Umeng {

    private static Umeng umeng;
    private boolean useUmeng = true;

    public static synchronized Umeng getUmeng() {
        if (umeng == null) {
            umeng = new Umeng();
        }
        return umeng;
    }

    public boolean isUseUmeng() {
        return useUmeng;
    }

    public void setUseUmeng(boolean useUmeng) {
        this.useUmeng = useUmeng;
    }

    public static boolean isUmengEnable() {
        return getUmeng().isUseUmeng();
    }

    public static String getUmengChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
