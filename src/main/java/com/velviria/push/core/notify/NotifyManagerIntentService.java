package com.velviria.push.core.notify;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import app.action.ActionDispatcher;
import app.push4.PushManager2;

/**
 * 点击推送通知：把通知带来的 "action"/"actioncontent" 交给动作调度器（用 PushManager2 的自定义处理器）。
 */
public class NotifyManagerIntentService extends IntentService {

    public NotifyManagerIntentService() {
        super("NotifyManagerIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getStringExtra("action");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.setNotification(false);
        dispatcher.setiMessageHandlerBiz(PushManager2.getInstance().getCustomerMagHandler());
        dispatcher.dealAction(getApplicationContext(), action, intent.getStringExtra("actioncontent"));
    }
}
