/*
 * Keeps one first-run flag in a private preferences file, read as true until it is saved. Both
 * methods swap an Activity context for its Application before opening the file.
 */
package app.fortune;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GuidePrefs {
    public static boolean isFirstYindao(Context context) {
        if (context instanceof Activity) {
            context = ((Activity) context).getApplication();
        }
        return context.getSharedPreferences("ljms_rbys_pre", Context.MODE_PRIVATE)
                .getBoolean("isFirstYindao", true);
    }

    public static void saveIsFirstYindao(Context context, boolean isFirst) {
        if (context instanceof Activity) {
            context = ((Activity) context).getApplication();
        }
        SharedPreferences.Editor sp = context.getSharedPreferences("ljms_rbys_pre", Context.MODE_PRIVATE).edit();
        sp.putBoolean("isFirstYindao", isFirst);
        // apply queues the write and returns before it reaches disk.
        sp.apply();
    }


}
