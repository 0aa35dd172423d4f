/*
 * Keeps the process-wide Application, fetched once during class initialization by reflectively
 * calling ActivityThread.currentActivityThread and then its getApplication; context returns that
 * same instance. Any failure aborts class initialization instead of leaving the field null.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 在第一次访问的时候，会进行一次静态初始化<br>
 * 通过反射调用ActivityThread的getApplication方法获取Application
 */
public class AppHolder {
    @SuppressLint("StaticFieldLeak")
    public static final Application application;

    static {
        try {
            // A null thread from getActivityThread fails on getClass here and is rethrown as
            // IllegalStateException.
            Object activityThread = getActivityThread();
            application = (Application) activityThread.getClass().getMethod("getApplication").invoke(activityThread);
        } catch (Throwable throwable) {
            throw new IllegalStateException("获取application失败", throwable);
        }
    }

    public static Object getActivityThread() {
        Object thread = null;
        try {
            Method at = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread");
            at.setAccessible(true);
            thread = at.invoke(null);
        } catch (Exception e) {
            Log.w("Constraints", e);
        }

        return thread;
    }

    @SuppressWarnings("SameReturnValue")
    public static Application context() {
        return application;
    }
}
