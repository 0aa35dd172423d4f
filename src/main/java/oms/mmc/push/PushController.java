package oms.mmc.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.tencent.android.tpush.XGPushManager;

/**
 * 信鸽推送的开关、注册，以及按推送类型把通知与透传消息分给对应的 PublicPushAction
 * （没有登记的类型交给默认的 BasePublicPushAction）。
 */
public class PushController {

    private static final String PREFS = "oms_mmc_push";
    private static final String KEY_ENABLE_XG = "enable_xg_push";

    private static final SparseArray<PublicPushAction> ACTIONS = new SparseArray<>();
    private static final PublicPushAction DEFAULT_ACTION = new BasePublicPushAction();

    public static void enableXGPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_ENABLE_XG, enable).apply();
    }

    public static boolean isEnableXGPush(Context context) {
        return context != null && prefs(context).getBoolean(KEY_ENABLE_XG, false);
    }

    /** 开关打开时向信鸽注册本设备。 */
    public static void registerPush(Context context) {
        if (isEnableXGPush(context)) {
            XGPushManager.registerPush(context);
        }
    }

    public static void addPushAction(PublicPushAction action) {
        synchronized (ACTIONS) {
            ACTIONS.put(action.getPushType(), action);
        }
    }

    public static PublicPushAction getPushAction(int type) {
        synchronized (ACTIONS) {
            PublicPushAction action = ACTIONS.get(type);
            return action != null ? action : DEFAULT_ACTION;
        }
    }

    public static void handleNotifationShowAction(Context context, Intent intent, long msgId, int type) {
        getPushAction(type).onNotifationShowAction(context, intent);
    }

    public static void handleExecuteAction(Context context, long msgId, int type, String customContent) {
        getPushAction(type).onExecuteAction(context, customContent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
