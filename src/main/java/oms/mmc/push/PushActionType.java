package oms.mmc.push;

import org.json.JSONObject;

/**
 * 通知点击后的动作：1 打开界面（activity，为空时打开应用），2 打开网页（url），3 打开 intent（intent URI）。
 */
public class PushActionType {

    public int actionType;
    public String activity;
    public String url;
    public String intent;
    public ActivityAttr atyAttr;

    /** 打开界面时的 Intent 与 PendingIntent 标志，大于 0 时生效。 */
    public static class ActivityAttr {
        public int intentFlags;
        public int pendingIntentFlags;
    }

    /** 读取 {"action_type", "activity", "url", "intent", "aty_attr": {"intent_flags", "pending_intent_flags"}}。 */
    public static PushActionType parse(JSONObject json) {
        PushActionType type = new PushActionType();
        if (json == null) {
            type.actionType = 1;
            return type;
        }
        type.actionType = json.optInt("action_type", 1);
        type.activity = json.optString("activity", null);
        type.url = json.optString("url", null);
        type.intent = json.optString("intent", null);
        JSONObject attr = json.optJSONObject("aty_attr");
        if (attr != null) {
            type.atyAttr = new ActivityAttr();
            type.atyAttr.intentFlags = attr.optInt("intent_flags");
            type.atyAttr.pendingIntentFlags = attr.optInt("pending_intent_flags");
        }
        return type;
    }
}
