package oms.mmc.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * 推送通知的打开意图与通知样式；返回 null 时使用默认的。
 */
public interface PushAction {

    Intent getBasiceIntent(Context context, PushActionType actionType, boolean hasCustomContent, String customContent);

    Notification getNotification(Context context, String title, String tickText, PushMessage message, String customContent);
}
