package oms.mmc.fortunetelling.baselibrary.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * The app's key-value store on MMKV's default instance: saveData stores a value by its type, and
 * the getters read it back with a default for a missing key.
 */
object MmkvStore {

    @JvmStatic
    fun defaultMMKV(): MMKV? = MMKV.defaultMMKV()

    /** Stores a Boolean, Int, Long, Float, Double, String, Parcelable or ByteArray; anything else as its text. */
    @JvmStatic
    fun saveData(key: String, value: Any?) {
        val kv = defaultMMKV() ?: return
        when (value) {
            null -> kv.removeValueForKey(key)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is String -> kv.encode(key, value)
            is Parcelable -> kv.encode(key, value)
            is ByteArray -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolData(key: String, defaultValue: Boolean = false): Boolean =
        defaultMMKV()?.decodeBool(key, defaultValue) ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getStringData(key: String, defaultValue: String = ""): String =
        defaultMMKV()?.decodeString(key, defaultValue) ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getIntData(key: String, defaultValue: Int = 0): Int =
        defaultMMKV()?.decodeInt(key, defaultValue) ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getLongData(key: String, defaultValue: Long = 0L): Long =
        defaultMMKV()?.decodeLong(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun <T : Parcelable> getParcelableData(key: String, clazz: Class<T>, defaultValue: T?): T? =
        defaultMMKV()?.decodeParcelable(key, clazz) ?: defaultValue

    @JvmStatic
    fun removeKey(key: String) {
        defaultMMKV()?.removeValueForKey(key)
    }

    @JvmStatic
    fun contains(key: String): Boolean = defaultMMKV()?.contains(key) ?: false
}
