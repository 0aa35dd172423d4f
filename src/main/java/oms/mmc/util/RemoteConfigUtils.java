/*
 * Reads and refreshes values from the Umeng remote-config singleton. getDramevexShop parses the
 * value under a fixed key into a ShopInfo.
 */
package oms.mmc.util;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import org.json.JSONObject;

public class RemoteConfigUtils {

    /**
     * Plain holder filled from the JSON fields of the same names.
     */
    public static class ShopInfo {
        public boolean isOpen;
        public String title;
        public String url;
    }

    public static String ID_DRAMEVEX_SHOP = "mmc_lingjishop";

    public static ShopInfo getDramevexShop(Context context) {
        String data = getData(context, ID_DRAMEVEX_SHOP);
        // Returns a ShopInfo only when the value is non-empty and its status is exactly 1; in
        // every other case it returns null.
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = JsonUtils.toJson(data);
            int status = jsonObject.optInt("status");
            if (1 == status) {
                ShopInfo shopInfo = new ShopInfo();
                shopInfo.title = jsonObject.optString("title");
                shopInfo.url = jsonObject.optString("url");
                shopInfo.isOpen = jsonObject.optBoolean("isOpen");
                // A non-zero country code converts only the title through ChineseConverter; the
                // url is left unchanged.
                if (AppUtil.getCountryCode(context) != 0) {
                    shopInfo.title = ChineseConverter.simpleToCompl(shopInfo.title);
                }
                return shopInfo;
            }
        }
        return null;
    }

    public static void update(Context context) {
        update(context, null);
    }

    public static void update(Context context, OnConfigStatusChangedListener listener) {
        UMRemoteConfig mRemoteConfig = UMRemoteConfig.getInstance();
        // With a listener, auto-update is turned off and the listener is registered for newly
        // fetched config; without one, auto-update is turned on.
        if (null != listener) {
            mRemoteConfig.setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(false).build());
            mRemoteConfig.setOnNewConfigfecthed(listener);
        } else {
            mRemoteConfig.setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(true).build());
        }
    }

    public static String getData(Context context, String key) {
        return UMRemoteConfig.getInstance().getConfigValue(key);
    }
}
