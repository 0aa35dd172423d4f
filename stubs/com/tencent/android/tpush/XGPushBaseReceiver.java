// Stand-in for Tencent XG push (not served): a receiver that turns the push broadcasts into the
// callbacks below. The broadcasts carry their values as extras (see the EXTRA_ names).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    public static final String EXTRA_FEEDBACK_TYPE = "TPUSH.FEEDBACK";
    public static final String EXTRA_ERROR_CODE = "TPUSH.ERRORCODE";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "_custom_content";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_ACTION_TYPE = "action";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_TAG = "tagName";

    public static final int TEXT_MESSAGE = 1;
    public static final int REGISTER = 2;
    public static final int UNREGISTER = 3;
    public static final int SET_TAG = 4;
    public static final int NOTIFACTION_SHOWED = 5;
    public static final int NOTIFACTION_CLICKED = 6;
    public static final int DELETE_TAG = 7;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String custom = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), custom));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        int code = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        long msgId = intent.getLongExtra(EXTRA_MSG_ID, 0L);
        switch (intent.getIntExtra(EXTRA_FEEDBACK_TYPE, -1)) {
            case TEXT_MESSAGE:
                onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                        intent.getStringExtra(EXTRA_CONTENT), custom));
                break;
            case REGISTER:
                onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
                break;
            case UNREGISTER:
                onUnregisterResult(context, code);
                break;
            case SET_TAG:
                onSetTagResult(context, code, intent.getStringExtra(EXTRA_TAG));
                break;
            case NOTIFACTION_SHOWED:
                onNotifactionShowedResult(context, new XGPushShowedResult(msgId, custom));
                break;
            case NOTIFACTION_CLICKED:
                onNotifactionClickedResult(context, new XGPushClickedResult(msgId,
                        intent.getLongExtra(EXTRA_ACTION_TYPE, 0L), custom));
                break;
            case DELETE_TAG:
                onDeleteTagResult(context, code, intent.getStringExtra(EXTRA_TAG));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
