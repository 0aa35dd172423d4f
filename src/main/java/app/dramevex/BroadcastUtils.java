/*
 * Static helpers that send app broadcasts, each with a fixed action string and sometimes extras,
 * and that register or unregister receivers for them. The filter built by
 * registerGongDeXianBroadCast matches the action that sendGongDeXianBroadCast sends. A receiver
 * registered that way gets those sends until it is passed to unregisterGongDeXianBroadCast.
 */
package app.dramevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import oms.mmc.util.LogUtil;

public class BroadcastUtils {
    /**
     * 发送一个广播
     *
     * @param context
     * @param action
     */
    public static void sendBroadcastAction(Context context, String action) {
        // Any exception from building or sending the intent, including one from a null context, is
        // printed and swallowed, so callers never see a failure.
        try {
            Intent intent = new Intent(action);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 功德仙广播
    public static void registerGongDeXianBroadCast(Context context, BroadcastReceiver bReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dramevex_gongdexian_broadcast");
        context.registerReceiver(bReceiver, intentFilter);
    }

    public static void sendFreshXianBroadCast(Context context,long god_id){
        // Not wrapped in try/catch, so a null context throws to the caller; the id travels as a
        // long under extra_user_godid.
        Intent intent = new Intent("dramevex_fresh_god_broadcast");
        intent.putExtra("extra_user_godid", god_id);
        context.sendBroadcast(intent);
    }

    public static void sendGongDeXianBroadCast(Context context) {
        sendBroadcastAction(context, "dramevex_gongdexian_broadcast");
    }
    public static void sendGarraTixDataFinishBroadcast(Context context) {
        sendBroadcastAction(context,"garratix_success");
    }
    public static void sendMarQueeBroadCast(String makestr,Context context){
        // A null context makes this a silent no-op.
        if(context==null)return;
        Intent intent = new Intent();
        intent.setAction("dramevex_xuwish_broadcast");
        intent.putExtra("makestrcast",makestr);
        context.sendBroadcast(intent);
    }

    // 发送祈福许愿变更广播
    public static void sendQiFuWishChangeBroadcast(Context context,
                                                   int wishId, int godId, boolean isHuanYuan) {
        // Also unguarded; receivers must read the three values by these exact extra keys.
        Intent intent = new Intent("qifu_wish_change");
        intent.putExtra("wishId", wishId);
        intent.putExtra("godId", godId);
        intent.putExtra("isHuanYuan",isHuanYuan);
        context.sendBroadcast(intent);
    }

    public static void unRegisterBroadCast(Context context,
                                            BroadcastReceiver bReceiver) {
        // Android throws IllegalArgumentException for a receiver that is not registered; catching
        // it means a repeated unregister only logs.
        try {
            context.unregisterReceiver(bReceiver);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("\u4f60\u8fd8\u6ca1\u6ce8\u518c\u5e7f\u64ad...");
        }
    }
    public static void unregisterGongDeXianBroadCast(Context context,BroadcastReceiver bReceiver){
        unRegisterBroadCast(context,bReceiver);
    }
}
