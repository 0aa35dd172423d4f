package oms.mmc.push;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送自定义内容里的协议头：消息 id（msgId）与推送类型（type）。
 */
public class PushProtocol {

    public long msgId;
    public int type;

    /** 内容为空、不是 JSON 或缺少 "type" 时返回 null。 */
    public static PushProtocol parser(String customContent) {
        if (TextUtils.isEmpty(customContent)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(customContent);
            PushProtocol protocol = new PushProtocol();
            protocol.type = json.getInt("type");
            protocol.msgId = json.optLong("msgId", System.currentTimeMillis() / 1000);
            return protocol;
        } catch (JSONException e) {
            return null;
        }
    }
}
