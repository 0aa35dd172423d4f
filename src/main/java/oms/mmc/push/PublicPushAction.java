package oms.mmc.push;

import android.content.Context;
import android.content.Intent;

/**
 * 一种推送类型（getPushType）的处理：显示通知、点击通知、执行透传动作。
 */
public interface PublicPushAction extends PushAction {

    void onNotifationShowAction(Context context, Intent notifactionIntent);

    void onNotifactionClickAction(Context context, long msgId, int actionType, String customContent);

    void onExecuteAction(Context context, String customContent);

    void setPushAction(PushAction action);

    int getPushType();
}
