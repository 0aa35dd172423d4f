package com.velviria.core.action.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 锁屏推送的公共字段：动作码、是否开启、锁屏图片。
 */
public class BaseScreenLockInfo {

    /** 锁屏动作码（111 跳 web 页，112 跳模块） */
    public int actionCode;
    /** 是否开启锁屏展示 */
    public boolean isOpen;
    /** 锁屏展示的图片 */
    public String imageUrl;

    /**
     * 读取 "actioncode"、"isopen"、"imageurl"；缺少 "actioncode" 时抛出 JSONException。
     */
    public static void parseAndAddScreenLockData(BaseScreenLockInfo info, JSONObject json) throws JSONException {
        info.actionCode = json.getInt("actioncode");
        info.isOpen = json.optBoolean("isopen", true);
        info.imageUrl = json.has("imageurl") ? json.getString("imageurl") : null;
    }
}
