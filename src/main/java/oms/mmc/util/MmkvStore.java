package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Use MMKV to encapsulate the implementation and deprecate SharedPreference reflection.
 * It is strongly recommended to use the following new methods.
 * Using API based on AnyType, encode() / decode()
 */
public class MmkvStore {

    /**
     * Static, set only by the constructor; every static method below throws NullPointerException
     * until getInstance() (or new MmkvStore()) has run.
     */
    public static MMKV mmkv;
    public static volatile MmkvStore instance;
    public static final String FILE_NAME = "update_data";

    /**
     * Double-checked lazy singleton; instance is volatile.
     */
    public static MmkvStore getInstance() {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore();
                }
            }
        }
        return instance;
    }

    public MmkvStore() {
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * 迁移数据
     */
    public static void asyncSp2mmkv(Context context) {
        SharedPreferences oldSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(oldSharedPreferences);
        oldSharedPreferences.edit().clear().apply();
    }

    /**
     * This method have enough performance, and is the recommended usage.
     *
     * @param key  Mapping from where the data is stored
     * @param item data need to store, which can be **** type.
     */
    public static void encode(String key, Object item) {
        if (item instanceof String) {
            mmkv.encode(key, (String) item);
        } else if (item instanceof Integer) {
            mmkv.encode(key, (Integer) item);
        } else if (item instanceof Boolean) {
            mmkv.encode(key, (Boolean) item);
        } else if (item instanceof Float) {
            mmkv.encode(key, (Float) item);
        } else if (item instanceof Long) {
            mmkv.encode(key, (Long) item);
        } else if (item instanceof Double) {
            mmkv.encode(key, (Double) item);
        } else if (item instanceof byte[]) {
            mmkv.encode(key, (byte[]) item);
        } else if (item instanceof Set) {
            mmkv.encode(key, (Set<String>) item);
        } else if (item == null) {
            mmkv.removeValueForKey(key);
        } else {
            mmkv.encode(key, item.toString());
            //can only save data as Set<String> when you want to store the a set of data.
        }
    }

    /**
     * Encode Parcelable object.
     *
     * @param key
     * @param parcelable Data object您需要存储的实例，该实例的类必须实现了Parcelable接口
     */
    public static void encodeParcelable(String key, Parcelable parcelable) {
        mmkv.encode(key, parcelable);
    }

    /**
     * 保存多个字符串
     *
     * @param key  Mapping from where the data is stored.
     * @param sets String collection.
     */
    public static void encodeSet(String key, Set<String> sets) {
        mmkv.encode(key, sets);
    }

    /**
     * 解码bool.
     *
     * @param key 存储中存储数据的映射
     */
    public static Boolean decodeBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    /**
     * Decode bool.
     *
     * @param key          The mapping section for where the data is stored.
     * @param defaultValue The default value when there is no such key or an error occurs.
     * @return a savedreturn 存储的数据
     */
    public static Boolean decodeBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    /**
     * Decode integer.
     *
     * @param key
     * @return 解码的值已保存，或者如果发生任何错误，则为 0
     */
    public static Integer decodeInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    /**
     * Decode integer.
     *
     * @param key          The mapping section for where the data is stored.
     * @param defaultValue The default value when there is no such key or an error occurs.
     * @return The decoded value was saved, or it is 0 if any error occurs.
     */
    public static Integer decodeInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }


    /**
     * 解码long值.
     *
     * @param key
     * @return 解码的值已保存，如果出现任何错误，则为 0
     */
    public static Long decodeLong(String key) {
        return mmkv.decodeLong(key, 0);
    }

    /**
     * 解码long值.
     *
     * @param key          The mapping section for where the data is stored.
     * @param defaultValue The default value when there is no such key or an error occurs.
     * @return The decoded value was saved, or it is 0 if any error occurs.
     */
    public static Long decodeLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    /**
     * 解码 float.
     *
     * @param key
     * @return 解码的值已保存，如果出现任何错误，则为 0
     */
    public static Float decodeFloat(String key) {
        return mmkv.decodeFloat(key, 0);
    }

    /**
     * 解码 float.
     *
     * @param key          The mapping section for where the data is stored.
     * @param defaultValue The default value when there is no such key or an error occurs.
     * @return The decoded value was saved, or it is 0 if any error occurs.
     */
    public static Float decodeFloat(String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    /**
     * 解码 double.
     *
     * @param key
     * @return The decoded value was saved, or it is 0 if any error occurs.
     */
    public static Double decodeDouble(String key) {
        return mmkv.decodeDouble(key, 0);
    }

    /**
     * 解码 double.
     *
     * @param key          The mapping section for where the data is stored.
     * @param defaultValue The default value when there is no such key or an error occurs.
     * @return The decoded value was saved, or it is 0 if any error occurs.
     */
    public static Double decodeDouble(String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    /**
     * 解码返回byte[]
     *
     * @param key The mapping section for where the data is stored.
     * @return return byte[] or null for no such key or any error.
     */
    public static byte[] decodeBytes(String key) {
        return mmkv.decodeBytes(key);
    }

    /**
     * 使用 defaultvalue 解码返回 byte[ ]
     */
    public static byte[] decodeBytes(String key, byte[] defaultValue) {
        return mmkv.decodeBytes(key, defaultValue);
    }

    /**
     * 对 string 类型进行解码
     *
     * @param key
     * @return 解码的值已保存，如果有任何错误，则返回 null 或 ""
     */
    public static String decodeString(String key) {
        return mmkv.decodeString(key, "");
    }

    /**
     * 使用默认值解码 string 类型数据
     *
     * @param key          The mapping section for where the data is stored.
     * @param defaultValue The default value when there is no such key or an error occurs.
     * @return The decoded value was saved, or it is null or "" if any error occurs.
     */
    public static String decodeString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * 将当前实例中存储的值解码返回为 set 类型
     *
     * @param key 存储中存储数据的映射
     * @return 存储的数据或 null 以防出现任何错误
     */
    public static Set<String> decodeStringSet(String key) {
        return mmkv.decodeStringSet(key, Collections.<String>emptySet());
    }

    /**
     * Decod  e set.
     *
     * @param key          The mapping section for where the data is stored.
     * @param defaultValue The default value when there is no such key or an error occurs.
     * @return The decoded value was saved, or it is null if any error occurs.
     */
    public static Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return mmkv.decodeStringSet(key, defaultValue);
    }

    /**
     * Decode.
     * 使用 Parcelable 类对象解码的数据
     *map 解码的值。，或者如果发生任何错误，则为 null 或 ""
     *
     * @param key         The mapping section for where the data is stored.
     * @param tClass      The parcelable class.
     * @param <T>         This class must implement the Parcelable interface.
     * @return The decoded value was saved, or it is null or "" if any error occurs.
     */
    public static <T extends Parcelable> Parcelable decodeParcelable(String key, Class<T> tClass) {
        return mmkv.decodeParcelable(key, tClass);
    }

    /**
     * Decode <code>Parcelable</code>. null is only returned if there is no such key, or there is an error.
     *
     * @param key The mapping section for where the data is stored.
     * @return a saved value or null due to any error or there is no such key.
     */
    public static Parcelable decodeParcelable(String key) {
        return mmkv.decodeParcelable(key, null);
    }

    /**
     * 获取缓存实例返回很快，无需其他调用，可以在任何线程中调用，也可以在主线程中调用。.
     * The new MMKV API. Using API based on AnyType, encode()/decode()
     */
    @Deprecated
    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return decodeString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return decodeInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return decodeBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return decodeFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return decodeLong(key, (Long) defaultValue);
        } else {
            return null;
        }
    }

    /**
     * This method has high performance and is recommended for usage.
     */
    public static void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * Remove a key.
     */
    @Deprecated
    public static void remove(Context context, String key) {
        removeKey(key);
    }

    /**
     * Set values.
     *
     * @param key value
     */
    @Deprecated
    public static void put(Context context, String key, Object value) {
        encode(key, value);
    }

    /**
     * Check whether a key exists or not.
     */
    @Deprecated
    public static boolean contains(Context context, String key) {
        return mmkv.contains(key);
    }

    /**
     * Get all the K-V maps in the instance maps.
     */
    @Deprecated
    public static Map<String, ?> getAll(Context context) {
        return mmkv.getAll();
    }

    /**
     * 删除数据
     */
    @Deprecated
    public static void clear(Context context) {
        clearAll();
    }

    /**
     * 清除所有数据
     */
    public static void clearAll() {
        mmkv.clearAll();
    }

    /** Stores value under key (as {@link #encode} does), setting up the store first if needed. */
    public static void saveData(String key, Object value) {
        getInstance();
        encode(key, value);
    }

    /** The boolean stored under key, false when none (or defaultValue). */
    public static boolean getBoolData(String key) {
        return getBoolData(key, false);
    }

    /** The int stored under key, or defaultValue when none. */
    public static int getIntData(String key, int defaultValue) {
        getInstance();
        return mmkv.decodeInt(key, defaultValue);
    }

    public static boolean getBoolData(String key, boolean defaultValue) {
        getInstance();
        return mmkv.decodeBool(key, defaultValue);
    }
}
