/*
 * Carries request parameters that describe the device, the app and its environment, and flattens
 * them into a JSONObject. toJson writes each field under a key of the same name through
 * putIfNotEmpty, so null or empty strings add no key at all instead of an empty value. platform is
 * an int, and String.valueOf turns it into text first, so its key is written even when it is zero.
 */
package ad.dramevex;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdParams {
    public String area;
    public String channel;
    public String deviceid;
    public String devicetoken;
    public String extra;
    public String ipAddress;
    public String language;
    public String module;
    public String netstatus;
    public int platform;
    public String pluginid;
    public String system;
    public String timezone;
    public String udid;
    public String umid;
    public String version;

    /**
     * Skips the put silently when the target object is null or when the key or the value is null
     * or empty. A null value therefore leaves the object exactly as it was.
     */
    public static void putIfNotEmpty(JSONObject json, String key, String value) throws JSONException {
        if (json == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        json.put(key, value);
    }

    /**
     * Only the field reads and puts sit inside the try, and only JSONException is caught. A null
     * params therefore throws NullPointerException to the caller. A JSONException prints its stack
     * trace and returns null, so callers must handle a null result.
     */
    public static JSONObject toJson(AdParams params) {
        String pluginId;
        String udidKey;
        String deviceIdKey;
        String umidKey;
        String deviceTokenKey;
        String versionKey;
        String moduleKey;
        String languageKey;
        String areaKey;
        String systemKey;
        try {
            JSONObject ret = new JSONObject();
            pluginId = params.pluginid;
            udidKey = "udid";
            deviceIdKey = "deviceid";
            umidKey = "umid";
            deviceTokenKey = "devicetoken";
            versionKey = "version";
            moduleKey = "module";
            languageKey = "language";
            areaKey = "area";
            systemKey = "system";
            putIfNotEmpty(ret, "pluginid", pluginId);
            putIfNotEmpty(ret, udidKey, params.udid);
            putIfNotEmpty(ret, deviceIdKey, params.deviceid);
            putIfNotEmpty(ret, umidKey, params.umid);
            putIfNotEmpty(ret, deviceTokenKey, params.devicetoken);
            putIfNotEmpty(ret, versionKey, params.version);
            putIfNotEmpty(ret, moduleKey, params.module);
            putIfNotEmpty(ret, languageKey, params.language);
            putIfNotEmpty(ret, areaKey, params.area);
            putIfNotEmpty(ret, systemKey, params.system);
            // Written under the key platform. For example, platform 3 is stored as the string "3",
            // never as a number.
            putIfNotEmpty(ret, "platform", String.valueOf(params.platform));
            putIfNotEmpty(ret, "channel", params.channel);
            putIfNotEmpty(ret, "timezone", params.timezone);
            putIfNotEmpty(ret, "netstatus", params.netstatus);
            putIfNotEmpty(ret, "extra", params.extra);
            putIfNotEmpty(ret, "ipAddress", params.ipAddress);
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
