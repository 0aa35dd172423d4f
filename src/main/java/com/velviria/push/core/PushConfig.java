package com.velviria.push.core;

/**
 * 推送设置：消息点击统计的事件 id，以及推送渠道。
 */
public class PushConfig {

    /** 消息点击事件 id，为空时不统计。 */
    public static String eventId = "";

    private static final Settings SETTINGS = new Settings();

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static class Settings {
        /** 推送渠道名 */
        public String channel;
    }
}
