package oms.mmc.push.lock.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * The lock-screen SDK's process-wide helpers: the application context it holds, posting to the
 * main thread, the package and process checks, and making a lock screen translucent for its swipe.
 */
public final class ScreenLockUtil {

    private static Context sContext;
    private static Handler sMainHandler;

    private ScreenLockUtil() {
    }

    public static void holdContextAndInit(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mainHandler();
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    /** The package name, or null without a context. */
    public static String getPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    public static void post(Runnable runnable) {
        mainHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    /** Whether this is the app's main process (the one named after the package). */
    public static boolean mainProcess(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String process = Application.getProcessName();
            return process == null || process.equals(context.getPackageName());
        }
        return true;
    }

    /** True for an activity that is finishing; other contexts never finish. */
    public static boolean isFinishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /** Lets the screen below show through while the lock screen is swiped away. */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                activity.setTranslucent(true);
                return;
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    Class.forName("android.app.Activity$TranslucentConversionListener"), android.app.ActivityOptions.class);
            method.setAccessible(true);
            method.invoke(activity, null, null);
        } catch (Throwable ignored) {
            // the platform has no such conversion: the swipe shows a plain background
        }
    }
}
