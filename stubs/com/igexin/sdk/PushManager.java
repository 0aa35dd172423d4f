// Stand-in for Getui push (not served): keeps the client id, alias, tags and on/off state in
// preferences, and hands messages to the registered GTIntentService within the process
// (sendMessage), since there is no push server here.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("getui_push", Context.MODE_PRIVATE);
    }

    public void initialize(Context context, Class<?> userPushService) {
        SharedPreferences p = prefs(context);
        if (p.getString("cid", null) == null) {
            p.edit().putString("cid", UUID.randomUUID().toString().replace("-", ""))
                    .putBoolean("on", true).apply();
        }
        p.edit().putBoolean("started", true).apply();
    }

    public void initialize(Context context) {
        initialize(context, PushService.class);
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
        String cid = getClientid(context);
        if (cid != null) {
            start(context, new Intent().putExtra(GTIntentService.EXTRA_TYPE, GTIntentService.TYPE_CLIENT_ID)
                    .putExtra("clientid", cid));
        }
    }

    public String getClientid(Context context) {
        return prefs(context).getString("cid", null);
    }

    public boolean bindAlias(Context context, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        return true;
    }

    /** On sign-out: the device no longer carries the user's alias. */
    public static void onLogout(Context context) {
        prefs(context).edit().remove("alias").apply();
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        StringBuilder sb = new StringBuilder();
        for (Tag tag : tags) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(tag.getName());
        }
        prefs(context).edit().putString("tags", sb.toString()).apply();
        return 0;
    }

    public void stopService(Context context) {
        prefs(context).edit().putBoolean("started", false).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("on", false).apply();
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("on", true).apply();
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("on", false);
    }

    /** A pass-through message arrives: handed to the registered service while push is on. */
    public boolean sendMessage(Context context, String messageId, byte[] payload) {
        if (intentService == null || !isPushTurnedOn(context)) {
            return false;
        }
        start(context, new Intent().putExtra(GTIntentService.EXTRA_TYPE, GTIntentService.TYPE_PAYLOAD)
                .putExtra("messageid", messageId).putExtra("payload", payload));
        return true;
    }

    private void start(Context context, Intent intent) {
        if (intentService == null) {
            return;
        }
        intent.setClass(context, intentService);
        context.startService(intent);
    }
}
