package com.velviria.core.action.messagehandle;

import android.content.Context;

import app.action.ActionDispatcher;
import app.push4.PushManager2;

/**
 * 推送透传消息的处理：启用时把动作交给动作调度器（用 PushManager2 的自定义处理器）。
 */
public class MessageHandler {

    /** 消息来源渠道，例如推送配置里的渠道名。 */
    public String channel;

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void handle(Context context, String action, String actionContent) {
        if (!enabled) {
            return;
        }
        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.setNotification(false);
        dispatcher.setiMessageHandlerBiz(PushManager2.getInstance().getCustomerMagHandler());
        dispatcher.dealAction(context, action, actionContent);
    }
}
