package oms.mmc.fortunetelling.baselibrary.util

import oms.mmc.util.MmkvStore

/**
 * Strings the app keeps between starts (for example the last agreement texts), in the app's
 * key/value store.
 */
object DataStoreUtil {

    @JvmStatic
    fun saveData(key: String, value: String?) {
        MmkvStore.encode(key, value ?: "")
    }

    @JvmStatic
    fun getStringData(key: String): String? = MmkvStore.decodeString(key)
}
