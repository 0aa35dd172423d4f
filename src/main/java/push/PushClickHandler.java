/*
 * Handles taps on Umeng push notifications that carry a custom action. After the superclass runs,
 * it reads "action" and "actioncontent" from the message extras and records analytics: the
 * configured main analytics point, a title-keyed click event and a push click statistic. It then
 * runs the action through an ActionDispatcher flagged as notification-originated, using
 * PushManager2's handler, and sets the channel name. The launchApp, openUrl and openActivity
 * overrides only delegate to the superclass.
 */
package push;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import analytics2.EventTracker;
import app.action.ActionDispatcher;
import app.push3.PushEventTracker;
import app.push4.PushManager2;
import channel.ChannelConfig;

public class PushClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        super.dealWithCustomAction(context, msg);

        // a missing extra or an empty action ends handling before any statistics.
        Map<String, String> msgExtra = msg.extra;    //获取用户自定义消息
        if (msgExtra == null) return;
        String action = msgExtra.get("action");
        if (TextUtils.isEmpty(action)) return;
        String actionContent = msgExtra.get("actioncontent");
        String bigimgurl = msgExtra.get("bigimgurl");

        String msg1 = "action:" + action;
        String msg2 = "actionContent:" + actionContent;
        String msg3 = "bigimgurl:" + bigimgurl;

        // The main analytics point is recorded only when PushManager2.ANALYTICS_POINT is
        // non-empty, with the action content as the event value.
        if (!TextUtils.isEmpty(PushManager2.ANALYTICS_POINT)) {
            //打印主推送点（友盟）
            EventTracker.onEvent(context, PushManager2.ANALYTICS_POINT, actionContent);
        }
        // A title-keyed click event is recorded only for messages with a non-empty title.
        if (!TextUtils.isEmpty(msg.title)) {
            EventTracker.onEvent(context, "umeng_push_click", msg.title);
        }


        //推送统计点击
        PushEventTracker.click(context,false);

        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.setNotification(true);   //设置为发出通知，收到就不做处理
        PushManager2 managerBiz = PushManager2.getInstance();
        // The handler is set before dealAction so it is already in place when the action runs.
        dispatcher.setiMessageHandlerBiz(managerBiz.getCustomerMagHandler());
        dispatcher.dealAction(context, action, actionContent);
        // The channel name is set only after the action has been dispatched.
        ChannelConfig.setChannelName("友盟");
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        super.launchApp(context, msg);
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        super.openUrl(context, msg);
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
    }

}
