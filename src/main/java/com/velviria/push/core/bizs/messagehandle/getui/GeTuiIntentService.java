/*
 * Handles callbacks from the push SDK's intent service; only the client-id and message-data
 * callbacks do anything, and the rest are empty. A message payload is parsed as JSON. Its action
 * content is reported to analytics, the action is dispatched through MessageHandler on the
 * configured channel, and the push source is recorded.
 */
package com.velviria.push.core.bizs.messagehandle.getui;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.velviria.core.action.messagehandle.MessageHandler;
import com.velviria.core.log.LogUtil;
import com.velviria.push.core.PushConfig;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        if (LogUtil.enabled)LogUtil.log("push","个推 onReceiveClientId："+clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {


        byte[] payload = msg.getPayload();
        if (payload == null) {
            if (LogUtil.enabled) LogUtil.log("push","payload == null");
        } else {

            // Decoded with the platform default charset, which is UTF-8 on Android.
            String json = new String(payload);
            if (LogUtil.enabled) LogUtil.log("push","payload == null");
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when the key is absent, so a payload without
                // action or actioncontent ends in the catch below and nothing is handled.
                String action = jsonObject.getString("action");
                // An empty action also skips handling, analytics and the source record.
                if(!TextUtils.isEmpty(action)){

                    // 消息动作内容
                    String actionContent = jsonObject.getString("actioncontent");
                    if (LogUtil.enabled) {
                        LogUtil.debug("action:" + action);
                        LogUtil.debug("actionContent:" + actionContent);
                    }

                    // The event is sent only when an event id is configured, with actionContent as
                    // its label.
                    if (!PushConfig.eventId.isEmpty() && !PushConfig.eventId.equals("")) {
                        MobclickAgent.onEvent(context, PushConfig.eventId, actionContent);//消息点击事件
                    }

                    MessageHandler handler = new MessageHandler();
                    handler.setEnabled(true);
                    handler.channel = PushConfig.getSettings().channel;
                    handler.handle(context,action,actionContent);

                    // Recorded only after the handler has run, and only for messages that carried
                    // an action.
                    oms.mmc.pay.util.PushSourceUtil.setSource("个推");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }
}
