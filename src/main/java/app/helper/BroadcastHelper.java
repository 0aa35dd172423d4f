/*
 * Wraps Context broadcasts for a small set of fixed action strings. Senders build an Intent with
 * the action and pass it to Context.sendBroadcast. Each register method attaches a receiver to an
 * IntentFilter with one action. A sender and its receiver only meet if both use the same string,
 * so the constants and literals here must stay identical on both sides.
 */
package app.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BroadcastHelper {

    public static final String ACTION_ORDER_SYSNC = "action_order_sysnc";

    public static final String ACTION_PINGFENG_CHANGE = "action_pingfeng_change";

    /** Sends a broadcast of the given action. */
    public static void sendBroadcast(Context context, String action) {
        // Shortcut that wraps the action in a bare Intent with no extras.
        sendBroadcast(context, new Intent(action));
    }

    /**
     * 发送广播
     */
    public static void sendBroadcast(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    /**
     * 注册订单同步广播
     *
     * @param context  context
     * @param receiver receiver
     */
    public static void registerOrderSysncBroadcast(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ORDER_SYSNC);
        // The receiver stays registered until the caller unregisters it with the same Context.
        context.registerReceiver(receiver, filter);
    }

    /**
     * 注册pingfeng变化广播
     *
     * @param context  context
     * @param receiver receiver
     */
    public static void registerPingFengChangeBroadcast(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PINGFENG_CHANGE);
        context.registerReceiver(receiver, filter);
    }

    /**
     * 注册刷新日精进任务
     *
     * @param context  context
     * @param receiver receiver
     */
    public static void registerRefreshLocalDayTask(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        // This literal has no constant and is repeated in sendRefreshLocalDayTask; the two must
        // match exactly or the refresh never arrives.
        filter.addAction("ACTION_daytask_local_data_refresh");
        context.registerReceiver(receiver, filter);
    }

    /**
     * 发送订单同步
     */
    public static void sendOrderSysncBroadcast(Context context) {
        Intent intent = new Intent(ACTION_ORDER_SYSNC);
        sendBroadcast(context, intent);
    }

    /**
     * 发送pingfeng变化广播
     */
    public static void sendPingFengChangeBroadcast(Context context) {
        Intent intent = new Intent(ACTION_PINGFENG_CHANGE);
        sendBroadcast(context, intent);
    }

    /**
     * 发送刷新日精进任务
     */
    public static void sendRefreshLocalDayTask(Context context) {
        Intent intent = new Intent();
        intent.setAction("ACTION_daytask_local_data_refresh");
        sendBroadcast(context, intent);
    }

    /**
     * 发送修改用户头像
     */
    public static void sendUserAvatarChangeBroadcast(Context context) {
        // Only a sender exists here for this action; receivers must register for the same literal
        // string.
        sendBroadcast(context, new Intent("ACTION_xiuxing_user_avatar_change"));
    }

    /**
     * 发送用户数据变化。。
     */
    public static void sendUserDataChangeBroadcast(Context context) {
        // Like the avatar action, this literal must match whatever filter the listener registers.
        sendBroadcast(context, new Intent("ACTION_xiuxing_userdata_change"));
    }

}
