/*
 * Receives callbacks from the Getui push service and acts only on pass-through messages.
 * onReceiveMessageData decodes the payload as a JSON object and reads its action and actioncontent
 * strings. When PushManager2.ANALYTICS_POINT is set, it records an analytics event. It then hands
 * the pair to a fresh ActionDispatcher, flagged as coming from a notification and using
 * PushManager2's message handler, and afterwards sets the channel name. The remaining callbacks
 * have empty bodies.
 */
package app.push5;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import analytics2.EventTracker;
import app.action.ActionDispatcher;
import channel.ChannelConfig;
import app.push4.PushManager2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 */
public class PushMessageService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        new StringBuilder().append("个推 onReceiveClientId：").append(s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // A message with no payload is ignored before any parsing.
        byte[] payload = gtTransmitMessage.getPayload();
        if (null == payload) {
            return;
        }
        // The String constructor uses the platform default charset, which on Android is UTF-8.
        String data = new String(payload);
        new StringBuilder().append("payload == ").append(data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when the key is absent, so a payload without action,
            // or later without actioncontent, skips tracking and dispatch and lands in the catch
            // block.
            String action = jsonObject.getString("action");
            if (TextUtils.isEmpty(action)) {
                return;
            }
            String actionContent = jsonObject.getString("actioncontent");
            new StringBuilder().append("action:").append(action);
            new StringBuilder().append("actionContent:").append(actionContent);
            // The event is recorded only when the analytics point name is non-empty, with
            // actionContent as its value.
            if (!TextUtils.isEmpty(PushManager2.ANALYTICS_POINT)) {
                EventTracker.onEvent(context, PushManager2.ANALYTICS_POINT, actionContent);
            }
            ActionDispatcher actionDispatcher = new ActionDispatcher();
            actionDispatcher.setNotification(true);
            actionDispatcher.setiMessageHandlerBiz(PushManager2.getInstance().getCustomerMagHandler());
            actionDispatcher.dealAction(context, action, actionContent);
            // Reached only after dealAction returns normally, so a message that fails to parse
            // leaves the channel name unchanged.
            ChannelConfig.setChannelName("个推");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

}
