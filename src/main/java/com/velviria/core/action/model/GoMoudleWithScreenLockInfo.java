package com.velviria.core.action.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 锁屏推送：打开内部模块（"modulename" 与传给模块的 "data"）。
 */
public class GoMoudleWithScreenLockInfo extends BaseScreenLockInfo {

    /** 模块名 */
    public String moudleName;
    /** 需要传递给模块的字符串 */
    public String sendData;

    /**
     * 缺少 "modulename" 或 JSON 有误时返回 null。
     */
    public static GoMoudleWithScreenLockInfo parseModuleData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            GoMoudleWithScreenLockInfo info = new GoMoudleWithScreenLockInfo();
            info.moudleName = json.getString("modulename");
            info.sendData = json.optString("data");
            info.isOpen = json.optBoolean("isopen", true);
            info.imageUrl = json.has("imageurl") ? json.getString("imageurl") : null;
            info.actionCode = json.optInt("actioncode", 112);
            parseDisplayData(info, json);
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
