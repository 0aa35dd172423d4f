/*
 * Receives Umeng push messages and re-announces each one as a local broadcast through
 * broadcastMessage. The broadcast carries the action, action content, title, text, package name
 * and an isNotify flag, and the method also logs arrival analytics and a push-show statistic. A
 * custom message with a non-empty action then either posts a big-picture notification, when
 * "bigimgurl" is non-blank, or runs the action at once through ActionDispatcher. getNotification
 * broadcasts with isNotify true and returns the superclass's notification unchanged.
 */
package push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import analytics2.EventTracker;
import app.action.ActionDispatcher;
import app.push3.PushEventTracker;
import app.push4.PushManager2;
import push.notification.BigPicNotification;
import channel.ChannelConfig;

public class PushMessageHandler extends UmengMessageHandler {
    
    /**
     * 接收到推送消息后的处理
     */
    public final void broadcastMessage(Context context, UMessage msg, boolean isNotify) {
        // The arrival event is recorded only for messages with a non-empty title.
        if (!TextUtils.isEmpty(msg.title)) {
            EventTracker.onEvent(context, "umeng_push_arrive", msg.title);
        }

        // Any receiver registered for this action string gets the message details.
        Intent mIntent = new Intent();
        mIntent.setAction("com.velviria.umpush.msg.coming");

        Map<String, String> msgExtra = msg.extra;    //用于获取用户自定义消息
        // The action extras are added only for a non-empty map. A key missing from the map puts
        // null into the Intent; for example, extras {action=open} give a null "actioncontent".
        if (msgExtra != null && msgExtra.size() > 0) {
            String action = msgExtra.get("action");
            String actionContent = msgExtra.get("actioncontent");
            mIntent.putExtra("action", action);
            mIntent.putExtra("actioncontent", actionContent);
        }
        //push统计从这里打开
        PushEventTracker.show(context,false);

        mIntent.putExtra("push_app_name", context.getPackageName());
        mIntent.putExtra("titletext", msg.title);
        mIntent.putExtra("contentext", msg.text);
        // False when called from dealWithCustomMessage, true when called from getNotification.
        mIntent.putExtra("isNotify", isNotify);
        context.sendBroadcast(mIntent);
    }

    /**
     * Runs the superclass first, then broadcasts the message, and continues only when the message
     * names an action.
     */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        super.dealWithCustomMessage(context, msg);

        String action;
        String actionContent;
        String bigimgurl;
        // Without extra the message is broadcast like one with an empty action, and nothing else follows.
        Map<String, String> msgExtra = msg.extra;    //获取用户自定义消息
        if (msgExtra == null) {
            broadcastMessage(context, msg, false);
            return;
        }
        action = msgExtra.get("action");
        actionContent = msgExtra.get("actioncontent");
        bigimgurl = msgExtra.get("bigimgurl");
        // The broadcast comes before the action check, so messages without an action still reach
        // receivers and the show statistic.
        broadcastMessage(context, msg, false);

        if (TextUtils.isEmpty(action)) {
            return;
        }

        String msg1 = "action:" + action;
        String msg2 = "actionContent:" + actionContent;
        String msg3 = "bigimgurl:" + bigimgurl;


        // The trim check also rejects whitespace-only URLs such as "  ", which then take the
        // immediate-dispatch branch. The big-picture branch records no main analytics point and
        // dispatches nothing here.
        if (!TextUtils.isEmpty(bigimgurl) && !TextUtils.isEmpty(bigimgurl.trim())) {

            // The large icon and small icon id come from the superclass so the big-picture
            // notification matches the standard one.
            final Bitmap icon = getLargeIcon(context, msg);
            final int smallIconId = getSmallIconId(context, msg);
            BigPicNotification pic = new BigPicNotification(context, msg, icon, smallIconId);
            pic.notifyBigPic();

        } else {
            if (!TextUtils.isEmpty(PushManager2.ANALYTICS_POINT)) {
                //打印主推送点（友盟）
                EventTracker.onEvent(context, PushManager2.ANALYTICS_POINT, actionContent);
            }

            // The flag false makes the dispatcher handle the action on receipt rather than as a
            // notification tap.
            ActionDispatcher dispatcher = new ActionDispatcher();
            dispatcher.setNotification(false);//设置为收到即处理，不通知
            PushManager2 managerBiz = PushManager2.getInstance();
            dispatcher.setiMessageHandlerBiz(managerBiz.getCustomerMagHandler());
            dispatcher.dealAction(context, action, actionContent);
            ChannelConfig.setChannelName("友盟");
        }

    }

    /**
     * ----自定义----  这里收到的就是一个状态栏Notification
     * @param context
     * @param msg the UMessage
     */
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        switch (msg.builder_id) {
            case 1:
            default:
                break;
        }
        // The message is announced with isNotify true before the superclass builds the status-bar
        // notification.
        broadcastMessage(context, msg, true);
        return super.getNotification(context, msg);
    }

}
