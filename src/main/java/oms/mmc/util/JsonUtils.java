/*
 * JSON helpers: optPut adds through putOpt, ignoring JSONException and returning the same object,
 * and toJson turns unparseable text into an empty object.
 */
package oms.mmc.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject optPut(JSONObject obj, String name, Object value) {
        try {
            obj.putOpt(name, value);
        } catch (JSONException ignore) {

        }
        return obj;
    }

    public static JSONObject toJson(String data) {
        try {
            return new JSONObject(data);
        } catch (JSONException ignore) {
            return new JSONObject();
        }
    }
}
