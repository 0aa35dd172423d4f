package oms.mmc.util;

/**
 * Base of the small key/value stores (e.g. {@link DeviceInfoStore}): string values kept in MMKV.
 */
public class PrefsStore {

    protected static void saveData(String key, String value) {
        MmkvStore.getInstance();
        MmkvStore.encode(key, value);
    }

    protected static String getData(String key, String defaultValue) {
        MmkvStore.getInstance();
        return MmkvStore.decodeString(key, defaultValue);
    }
}
