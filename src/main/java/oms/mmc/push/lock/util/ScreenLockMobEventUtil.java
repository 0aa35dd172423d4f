/*
 * Builds analytics labels for the screen-lock flow by joining an import-type prefix with an event
 * message, and sends them through EventTracker under one shared event name. MobEvent carries the
 * messages, and MobEventType carries the prefixes and maps an import-type string to a type,
 * falling back to undefined.
 */
package oms.mmc.push.lock.util;

import oms.mmc.push.lock.constants.ScreenLockConstants;

import analytics2.EventTracker;

public class ScreenLockMobEventUtil {

    /**
     * Every screen-lock event shares this single event name; which event occurred is carried in
     * the label value.
     */
    private static final String EVENT_NAME_PUSH_SCREEN_LOCK = "push_screen_lock";

    /**
     * Only static members, so instances are not meant to be created.
     */
    private ScreenLockMobEventUtil() {
    }

    public static void onScreenLockEvent(MobEvent mobEvent, MobEventType mobEventType) {
        // A null type drops the event silently; values from getTargetImportType are never null
        // because it falls back to undefined.
        if (mobEventType == null) {
            return;
        }


        // Example: pushLock with DOWNLOAD_PUSH_IMAGE_SUCCESS yields the label
        // "Push锁屏-下载锁屏Push图片成功".
        StringBuilder sb = new StringBuilder();
        sb.append(mobEventType.getTypePrefix());
        sb.append(mobEvent.getMsg());

        String logContent = sb.toString();

        // Uses the application context from ScreenLockUtil, so callers need not pass a context.
        EventTracker.onEvent(ScreenLockUtil.getApplicationContext(), EVENT_NAME_PUSH_SCREEN_LOCK, logContent);
    }

    /**
     * 统计事件枚举
     */
    public enum MobEvent {

        USER_SLIDE_UNLOCK_SUCCESS("锁屏界面-用户滑开锁屏Push图片成功"),
        USER_SLIDE_UNLOCK_EXCEPTION("锁屏界面-用户滑开锁屏Push图片异常"),
        USER_SLIDE_UNLOCK_EXCEPTION_PUSH_INFO_IS_NULL("锁屏界面-用户滑开锁屏Push图片失败查询出来的Push信息为null"),

        SCREEN_LOCK_DISPLAY_PUSH_IMAGE_SUCCESS("锁屏界面-显示Push图片成功"),
        SCREEN_LOCK_DISPLAY_PUSH_IMAGE_EXCEPTION_READY_LAST_PUSH_INFO_IS_NULL("锁屏界面-显示锁屏Push图片失败 : 查询最近一条锁屏Push信息异常，信息不存在，却弹出了锁屏界面"),

        SCREEN_LOCK_HANDLER_PARSE_PUSH_JSON_INFO_ERROR("ScreenLockHandler- 界面滑动关闭后，解析Push的json信息异常 <方法名：onHandleSlideScreenLockFinish()>"),
        SCREEN_LOCK_UI_ACTIVITY_PARSE_PUSH_INFO_ERROR("锁屏界面-解析Push信息并渲染界面异常 <方法名：onDisplayLastReadyPushInfo()>"),

        DOWNLOAD_PUSH_IMAGE_REQUEST("请求下载锁屏的Push图片"),
        DOWNLOAD_PUSH_IMAGE_ERROR_CAN_NOT_CREATE_DIRECTORY("下载锁屏Push图片失败，创建文件夹失败异常"),
        DOWNLOAD_PUSH_IMAGE_SUCCESS("下载锁屏Push图片成功"),
        DOWNLOAD_PUSH_IMAGE_ERROR_NETWORK_ERROR("下载锁屏Push图片失败，网络异常");

        private String mMsg;

        MobEvent(String msg) {

            mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }
    }

    public enum MobEventType {
        pushLock("Push锁屏-"),
        localNotifyLock("本地提醒锁屏-"),
        /**
         * Fallback when the import-type string matches neither Push nor LocalNotify.
         */
        undefined("锁屏类型丢失-");
        private String mTypePrefix;

        MobEventType(String typePrefix) {
            mTypePrefix = typePrefix;
        }

        public String getTypePrefix() {
            return mTypePrefix;
        }

        public static MobEventType getTargetImportType(String importType) {
            MobEventType mobEventType = undefined;
            // Calling equals on the constant means a null importType simply ends up as undefined,
            // with no exception.
            if (ScreenLockConstants.ImportType.Push.getType().equals(importType)) {
                mobEventType = pushLock;
            } else if (ScreenLockConstants.ImportType.LocalNotify.getType().equals(importType)) {
                mobEventType = localNotifyLock;
            }

            return mobEventType;
        }
    }

}
