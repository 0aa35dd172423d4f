/*
 * Stand-in for the Alibaba UTDID SDK (com.ta.utdid2, obfuscated, not served): the per-install
 * device id. The SDK's id is 24 Base64 characters made once and then kept; this one is made from
 * 18 random bytes and kept in the app's SharedPreferences ("utdid_standin").
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public class c {
    private static final String PREFS = "utdid_standin";
    private static final String KEY = "utdid";
    private static c instance;

    private final SharedPreferences prefs;

    private c(Context context) {
        prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c(context);
        }
        return instance;
    }

    /** The kept id, made and stored on first use. */
    public synchronized String h() {
        String id = prefs.getString(KEY, null);
        if (id == null || id.length() == 0) {
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
