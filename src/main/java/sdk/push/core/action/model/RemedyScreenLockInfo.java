package sdk.push.core.action.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push message's "remedy the lock screen" order: which lock-screen source it concerns
 * ("importtype": push or local_notify); the local notice's entry is then rebuilt from the online
 * setting.
 */
public class RemedyScreenLockInfo {

    public String importType;

    /** The order read from the message's JSON, or null for text that is not a JSON object. */
    public static RemedyScreenLockInfo parseRemedyScreenLockInfo(String data) {
        try {
            JSONObject json = new JSONObject(data);
            RemedyScreenLockInfo info = new RemedyScreenLockInfo();
            info.importType = json.optString("importtype", null);
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
