package ad.dramevex;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain holder of request parameters. toJson turns it into a JSON object.
 */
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
     * Skips null or empty keys and values, so unset fields never appear in the JSON. A null json
     * is ignored too.
     */
    public static void putIfNotEmpty(JSONObject json, String key, String value) throws JSONException {
        if (json == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        json.put(key, value);
    }

    /**
     * Returns null if putting a value fails. A null params throws NullPointerException, since it
     * is not caught.
     */
    public static JSONObject toJson(AdParams params) {
        String str;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        String str9;
        String str10;
        String str11;
        try {
            JSONObject ret = new JSONObject();
            str = params.pluginid;
            str3 = "udid";
            str4 = "deviceid";
            str5 = "umid";
            str6 = "devicetoken";
            str7 = "version;";
            str8 = "module;";
            str9 = "language;";
            str10 = "area;";
            str11 = "system;";
            putIfNotEmpty(ret, "pluginid", str);
            putIfNotEmpty(ret, str3, params.udid);
            putIfNotEmpty(ret, str4, params.deviceid);
            putIfNotEmpty(ret, str5, params.umid);
            putIfNotEmpty(ret, str6, params.devicetoken);
            putIfNotEmpty(ret, str7, params.version);
            putIfNotEmpty(ret, str8, params.module);
            putIfNotEmpty(ret, str9, params.language);
            putIfNotEmpty(ret, str10, params.area);
            putIfNotEmpty(ret, str11, params.system);
            // platform is an int, so its string form is never empty. It is always written,
            // including "0" when unset.
            putIfNotEmpty(ret, "platform;", String.valueOf(params.platform));
            putIfNotEmpty(ret, "channel;", params.channel);
            putIfNotEmpty(ret, "timezone;", params.timezone);
            putIfNotEmpty(ret, "netstatus;", params.netstatus);
            putIfNotEmpty(ret, "extra;", params.extra);
            putIfNotEmpty(ret, "ipAddress;", params.ipAddress);
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
