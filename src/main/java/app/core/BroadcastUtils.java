/*
 * Sends and subscribes to three app-wide broadcasts identified by action strings. Each send helper
 * broadcasts a bare Intent with no extras, so receivers learn only that the event occurred. Each
 * regist method registers a receiver for exactly one action through ReceiverRegistrar, and the
 * sender and the registration must use the same string.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import oms.mmc.util.ReceiverRegistrar;

public class BroadcastUtils {

    public static void sendBroadcastAction(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }

    /**
     * Received by receivers registered with registMyGoods.
     */
    public static void myshengpinBroadcase(Context context) {
        sendBroadcastAction(context, "myshengping_turn");
    }

    /**
     * Received by receivers registered with registQiFuTai.
     */
    public static void qifutaiBroadcast(Context context) {
        sendBroadcastAction(context, "qifutai_turn");
    }

    /**
     * Pairs with sendGoCalleRelBroadcast through the "callerel_data_change" action.
     */
    public static void registCalleRelChange(Context context, BroadcastReceiver receiver) {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("callerel_data_change");

        ReceiverRegistrar.registerReceiver(context, receiver, intentFilter);

    }

    public static void registMyGoods(Context context, BroadcastReceiver receiver) {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myshengping_turn");

        ReceiverRegistrar.registerReceiver(context, receiver, intentFilter);

    }

    public static void registQiFuTai(Context context, BroadcastReceiver receiver) {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("qifutai_turn");

        ReceiverRegistrar.registerReceiver(context, receiver, intentFilter);

    }

    public static void sendGoCalleRelBroadcast(Context context) {
        sendBroadcastAction(context, "callerel_data_change");
    }

}
