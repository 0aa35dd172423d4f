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
    /** 来源：push（推送）或 local_notify（本地提醒），见 ScreenLockConstants.ImportType */
    public String importType;
    /** 锁屏界面的标题及其颜色、字号，滑动提示及其颜色、字号（缺省时界面用默认值） */
    public String contentTitle;
    public String contentTitleColor;
    public String contentTitleTextSize;
    public String lockSwipeTip;
    public String lockSwipeTipColor;
    public String lockSwipeTipTextSize;

    /**
     * 读取 "actioncode"、"isopen"、"imageurl"；缺少 "actioncode" 时抛出 JSONException。
     */
    public static void parseAndAddScreenLockData(BaseScreenLockInfo info, JSONObject json) throws JSONException {
        info.actionCode = json.getInt("actioncode");
        info.isOpen = json.optBoolean("isopen", true);
        info.imageUrl = json.has("imageurl") ? json.getString("imageurl") : null;
        parseDisplayData(info, json);
    }

    /** 读取来源与锁屏界面的文字设置（"importtype"、"contenttitle"… 均可缺省）。 */
    public static void parseDisplayData(BaseScreenLockInfo info, JSONObject json) {
        info.importType = json.optString("importtype", null);
        info.contentTitle = json.optString("contenttitle", null);
        info.contentTitleColor = json.optString("contenttitlecolor", null);
        info.contentTitleTextSize = json.optString("contenttitletextsize", null);
        info.lockSwipeTip = json.optString("lockswipetip", null);
        info.lockSwipeTipColor = json.optString("lockswipetipcolor", null);
        info.lockSwipeTipTextSize = json.optString("lockswipetiptextsize", null);
    }
}
