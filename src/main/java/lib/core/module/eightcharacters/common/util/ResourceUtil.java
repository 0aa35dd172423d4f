package lib.core.module.eightcharacters.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The older BaZi plugin's access to the app's resources without a screen at hand: texts, colours
 * and layouts by id, read through the Application, and work handed to the main thread.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static Context getContext() {
        return BaseLingJiApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    /** The layout inflated without a parent. */
    public static View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /** Runs the task at once on the main thread, else posts it there. */
    public static void runInMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
