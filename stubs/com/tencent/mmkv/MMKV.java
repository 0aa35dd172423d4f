// Stand-in for Tencent MMKV (its native .so can't load on a JVM): a key-value store kept in a file under filesDir/mmkv.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            // initialize() not called yet: use the running Application's files dir, as a process has one
            Context app = currentApplication();
            if (app == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            initialize(app);
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null || !kv.file.getParent().equals(rootDir)) {
            kv = new MMKV(new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value == null ? null : value.clone()); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    /** SharedPreferences' reader, which MMKV implements. */
    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = values.get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creator = tClass.getField("CREATOR");
            Parcelable.Creator<T> c = (Parcelable.Creator<T>) creator.get(null);
            return c.createFromParcel(parcel);
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) save();
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) values.remove(key);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    @SuppressWarnings("unchecked")
    public synchronized int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Set) values.put(e.getKey(), new HashSet<>((Set<String>) v));
            else if (v != null) values.put(e.getKey(), v);
        }
        save();
        return all.size();
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        return save();
    }

    // one line a key: base64(key) TAB type TAB base64(value); a set's members are joined by commas, each base64
    private boolean save() {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object v = e.getValue();
                String type, data;
                if (v instanceof Boolean) { type = "Z"; data = v.toString(); }
                else if (v instanceof Integer) { type = "I"; data = v.toString(); }
                else if (v instanceof Long) { type = "J"; data = v.toString(); }
                else if (v instanceof Float) { type = "F"; data = v.toString(); }
                else if (v instanceof Double) { type = "D"; data = v.toString(); }
                else if (v instanceof String) { type = "S"; data = b64(((String) v).getBytes(StandardCharsets.UTF_8)); }
                else if (v instanceof byte[]) { type = "B"; data = b64((byte[]) v); }
                else if (v instanceof Set) {
                    type = "T";
                    StringBuilder sb = new StringBuilder();
                    for (Object s : (Set<?>) v) {
                        if (sb.length() > 0) sb.append(',');
                        sb.append(b64(String.valueOf(s).getBytes(StandardCharsets.UTF_8)));
                    }
                    data = sb.toString();
                } else continue;
                w.write(b64(e.getKey().getBytes(StandardCharsets.UTF_8)) + "\t" + type + "\t" + data + "\n");
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void load() {
        if (!file.exists()) return;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                String[] f = line.split("\t", -1);
                if (f.length != 3) continue;
                String key = new String(unb64(f[0]), StandardCharsets.UTF_8);
                String d = f[2];
                Object v;
                switch (f[1]) {
                    case "Z": v = Boolean.parseBoolean(d); break;
                    case "I": v = Integer.parseInt(d); break;
                    case "J": v = Long.parseLong(d); break;
                    case "F": v = Float.parseFloat(d); break;
                    case "D": v = Double.parseDouble(d); break;
                    case "S": v = new String(unb64(d), StandardCharsets.UTF_8); break;
                    case "B": v = unb64(d); break;
                    case "T":
                        Set<String> set = new HashSet<>();
                        if (!d.isEmpty()) for (String s : d.split(",")) set.add(new String(unb64(s), StandardCharsets.UTF_8));
                        v = set;
                        break;
                    default: continue;
                }
                values.put(key, v);
            }
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] unb64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }
}
