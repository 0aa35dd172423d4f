// Stand-in for Getui push (not served): the app's receiving service. PushManager starts it with an
// intent whose EXTRA_TYPE says which callback to run.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public static final String EXTRA_TYPE = "gt_type";
    public static final String TYPE_PID = "pid";
    public static final String TYPE_CLIENT_ID = "cid";
    public static final String TYPE_PAYLOAD = "payload";
    public static final String TYPE_ONLINE = "online";
    public static final String TYPE_CMD = "cmd";
    public static final String TYPE_NOTIFICATION_ARRIVED = "arrived";
    public static final String TYPE_NOTIFICATION_CLICKED = "clicked";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        Context context = this;
        if (TYPE_PID.equals(type)) {
            onReceiveServicePid(context, intent.getIntExtra("pid", 0));
        } else if (TYPE_CLIENT_ID.equals(type)) {
            onReceiveClientId(context, intent.getStringExtra("clientid"));
        } else if (TYPE_PAYLOAD.equals(type)) {
            onReceiveMessageData(context, new GTTransmitMessage(intent.getStringExtra("messageid"),
                    intent.getByteArrayExtra("payload")));
        } else if (TYPE_ONLINE.equals(type)) {
            onReceiveOnlineState(context, intent.getBooleanExtra("online", false));
        } else if (TYPE_CMD.equals(type)) {
            onReceiveCommandResult(context, new GTCmdMessage(intent.getIntExtra("action", 0),
                    intent.getStringExtra("code")));
        } else if (TYPE_NOTIFICATION_ARRIVED.equals(type) || TYPE_NOTIFICATION_CLICKED.equals(type)) {
            GTNotificationMessage msg = new GTNotificationMessage(intent.getStringExtra("messageid"),
                    intent.getStringExtra("title"), intent.getStringExtra("content"));
            if (TYPE_NOTIFICATION_ARRIVED.equals(type)) {
                onNotificationMessageArrived(context, msg);
            } else {
                onNotificationMessageClicked(context, msg);
            }
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
