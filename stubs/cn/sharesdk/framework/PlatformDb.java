// Stand-in for MobTech ShareSDK (not served): no sign-in or share service is reached; every request ends in onError.
package cn.sharesdk.framework;

import java.util.HashMap;

/** What a platform knows of the signed-in account; empty until a sign-in completes, which this stand-in never does. */
public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    public void removeAccount() {
        values.clear();
    }

    public boolean isValid() {
        return getToken() != null;
    }
}
