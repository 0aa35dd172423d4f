/*
 * Keeps three device-related strings under fixed keys in the store inherited from PrefsStore,
 * encrypting with CryptoUtils on save and decrypting on read.
 */
package oms.mmc.util;

import android.text.TextUtils;

public class DeviceInfoStore extends PrefsStore {

    private final static String ID_ANDROID_INFO = "68wBK3EPrfrXWwxFrKRo0g==";
    private final static String ID_UNIQUE_ID = "F69iqpNgzid8/VqAJdx3Zw==";
    private final static String ID_PRIVACY_DEVI = "cA5oZE96yEaHhFaXKZItLA==";

    /*get save data**/
    public static void saveAndroidInfo(final String data) {
        String saveData = CryptoUtils.encrypt(data);
        // If encryption returns null, the previous stored value stays as it was.
        if (saveData != null) {
            saveData(ID_ANDROID_INFO, saveData);
        }
    }

    public static String getAndroidInfo() {
        // The "empty" default is a sentinel: a stored empty string returns "", getting the
        // sentinel back returns null, and anything else is decrypted.
        String data = getData(ID_ANDROID_INFO, "empty");
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        if ("empty".equals(data)) return null;

        return CryptoUtils.decrypt(data);
    }

    public static void saveUniqueId(final String androidid) {
        String saveData = CryptoUtils.encrypt(androidid);
        if (saveData != null) {
            saveData(ID_UNIQUE_ID, saveData);
        }
    }

    public static String getUniqueId() {
        // No sentinel here, so an empty default goes straight to decrypt.
        String data = getData(ID_UNIQUE_ID, "");
        return CryptoUtils.decrypt(data);
    }

    public static void savePrivacyDevI(final String data) {
        String saveData = CryptoUtils.encrypt(data);
        if (saveData != null) {
            saveData(ID_PRIVACY_DEVI, saveData);
        }
    }

    public static String getPrivacyDevI() {
        String data = getData(ID_PRIVACY_DEVI, "empty");
        if (TextUtils.isEmpty(data)) return "";
        if ("empty".equals(data)) return null;

        return CryptoUtils.decrypt(data);
    }

}
