package oms.mmc.user;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

/**
 * One person of the user store (name, gender 1 male / 0 female, birth time in milliseconds, type,
 * owning app id) plus free key-value extras. UsersProvider and userdb store it serialized, keyed by
 * its ID and fingerprinted by a checksum of the bytes.
 */
public class PersonMap implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int VERSION = 1;

    private String id;
    private String name;
    private int gender;
    private long dateTime;
    private int type;
    private String appId;
    private int version = VERSION;
    private long createTime;
    private long updateTime;
    private final HashMap<String, Serializable> extras = new HashMap<>();

    public PersonMap() {
    }

    public static PersonMap newInstance(String name, int gender, long dateTime, int type, String appId) {
        PersonMap map = new PersonMap();
        map.id = UUID.randomUUID().toString();
        map.name = name;
        map.gender = gender;
        map.dateTime = dateTime;
        map.type = type;
        map.appId = appId;
        long now = System.currentTimeMillis();
        map.createTime = now;
        map.updateTime = now;
        return map;
    }

    public String getID() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public long getDateTime() {
        return dateTime;
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        return calendar;
    }

    public int getType() {
        return type;
    }

    public String getAppId() {
        return appId;
    }

    public int getVersion() {
        return version;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Identifies the person by what was entered (name, gender, birth time), not by its ID.
     */
    public String getFingerPrint2() {
        return name + "_" + gender + "_" + dateTime;
    }

    public void put(String key, Serializable value) {
        extras.put(key, value);
    }

    public void putString(String key, String value) {
        extras.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        extras.put(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        Object value = extras.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }
}
