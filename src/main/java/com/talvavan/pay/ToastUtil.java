/*
 * Keeps one shared Toast. The first call creates it, and each later call rewrites its text, resets
 * the short duration and shows it again instead of creating another toast.
 */
package com.talvavan.pay;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static Toast toast;

    public static void show(Context context, String message) {
        if (toast != null) {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // The first call's application context is kept for every later toast.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void show(Context context, int messageId) {
        if (toast != null) {
            // messageId is a string resource id that setText looks up itself, so the context
            // argument goes unused once the toast exists.
            toast.setText(messageId);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(context.getApplicationContext(), messageId, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
