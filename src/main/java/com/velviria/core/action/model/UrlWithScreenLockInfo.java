package com.velviria.core.action.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 锁屏推送：打开 web 页（"url"）。
 */
public class UrlWithScreenLockInfo extends BaseScreenLockInfo {

    /** 要打开的链接 */
    public String url;

    /**
     * 缺少 "url" 或 JSON 有误时返回 null。
     */
    public static UrlWithScreenLockInfo parseModuleData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            UrlWithScreenLockInfo info = new UrlWithScreenLockInfo();
            info.url = json.getString("url");
            info.isOpen = json.optBoolean("isopen", true);
            info.imageUrl = json.has("imageurl") ? json.getString("imageurl") : null;
            info.actionCode = json.optInt("actioncode", 111);
            parseDisplayData(info, json);
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
