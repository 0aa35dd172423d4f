/*
 * Thin static wrappers over MMKV that store and read typed values through an MMKV instance the
 * caller supplies. init must run before any MMKV instance is obtained, since MMKV needs its root
 * directory set first. Each getData overload picks the MMKV decode call from the type of its
 * default value, and each saveData overload picks the encode call from the value type. The class
 * keeps no state of its own.
 */
package oms.mmc.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class MmkvUtils {

    /**
     * 初始化
     */
    public static void init(Context context) {
        // The root directory path that MMKV.initialize returns is discarded.
        MMKV.initialize(context);
    }

    /**
     * 删除
     */
    public static void remove(MMKV mmkv, String... key) {
        // The varargs array goes straight to MMKV, so every listed key is removed in one call.
        mmkv.removeValuesForKeys(key);
    }

    /**
     * 获取 Boolean 数据
     */
    public static boolean getData(MMKV mmkv, String key, boolean defaultValue) {
        // The default is returned when the key has never been written.
        return mmkv.decodeBool(key, defaultValue);
    }

    /**
     * 保存 Boolean 数据
     */
    public static void saveData(MMKV mmkv, String key, boolean value) {
        mmkv.encode(key, value);
    }

    /**
     * 获取 Int 数据
     */
    public static int getData(MMKV mmkv, String key, int defaultValue) {
        // MMKV stores no type tag, so a value must be read with the overload matching the type it
        // was saved with. A literal 1 binds to the int overloads, 1L to long and 1f to float.
        return mmkv.decodeInt(key, defaultValue);
    }

    /**
     * 保存 Int 数据
     */
    public static void saveData(MMKV mmkv, String key, int value) {
        mmkv.encode(key, value);
    }


    /**
     * 获取 Long 数据
     */
    public static long getData(MMKV mmkv, String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    /**
     * 保存 Long 数据
     */
    public static void saveData(MMKV mmkv, String key, long value) {
        mmkv.encode(key, value);
    }


    /**
     * 获取 Float 数据
     */
    public static float getData(MMKV mmkv, String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    /**
     * 保存 Float 数据
     */
    public static void saveData(MMKV mmkv, String key, float value) {
        mmkv.encode(key, value);
    }


    /**
     * 获取 Double 数据
     */
    public static double getData(MMKV mmkv, String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    /**
     * 保存 Double 数据
     */
    public static void saveData(MMKV mmkv, String key, double value) {
        mmkv.encode(key, value);
    }

    /**
     * 获取 Bytes 数据
     */
    public static byte[] getData(MMKV mmkv, String key) {
        // There is no default here; MMKV returns null for a missing key.
        return mmkv.decodeBytes(key);
    }

    /**
     * 保存 Bytes 数据
     */
    public static void saveData(MMKV mmkv, String key, byte[] value) {
        mmkv.encode(key, value);
    }


    /**
     * 获取 String 数据
     */
    public static String getData(MMKV mmkv, String key, String defaultValue) {
        // The default may be null, in which case a missing key yields null.
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * 保存 String 数据
     */
    public static void saveData(MMKV mmkv, String key, String value) {
        mmkv.encode(key, value);
    }


    /**
     * 获取 StringSet 数据
     */
    public static Set<String> getData(MMKV mmkv, String key, Set<String> defaultValue) {
        // A missing key yields the given default set, which may be null.
        return mmkv.decodeStringSet(key, defaultValue);
    }

    /**
     * 保存 StringSet 数据
     */
    public static void saveData(MMKV mmkv, String key, Set<String> value) {
        mmkv.encode(key, value);
    }
}
