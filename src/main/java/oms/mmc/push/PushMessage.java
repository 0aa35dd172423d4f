package oms.mmc.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知消息：通知 id（n_id）、铃声、震动、可否清除与点击动作（action）。
 */
public class PushMessage {

    public int n_id;
    public int ring;
    public int vibrate;
    public int clearable;
    public PushActionType actionType;

    public static PushMessage parse(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("empty push message");
        }
        JSONObject obj = new JSONObject(json);
        PushMessage message = new PushMessage();
        message.n_id = obj.optInt("n_id");
        message.ring = obj.optInt("ring", 1);
        message.vibrate = obj.optInt("vibrate", 1);
        message.clearable = obj.optInt("clearable", 1);
        message.actionType = PushActionType.parse(obj.optJSONObject("action"));
        return message;
    }

    public int getN_id() {
        return n_id;
    }

    public int getClearable() {
        return clearable;
    }
}
