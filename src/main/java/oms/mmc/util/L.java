package oms.mmc.util;

/**
 * 旧版日志入口，与 {@link LogUtil} 同一开关
 */
public class L {

    public static boolean Debug = false;

    public static void setDebug(boolean debug) {
        Debug = debug;
        LogUtil.setDebug(debug);
    }

    public static void v(String msg) { LogUtil.v(msg); }
    public static void v(String tag, String msg) { LogUtil.v(tag, msg); }
    public static void d(String msg) { LogUtil.d(msg); }
    public static void d(String tag, String msg) { LogUtil.d(tag, msg); }
    public static void d(String msg, Throwable tr) { LogUtil.d(msg + '\n' + android.util.Log.getStackTraceString(tr)); }
    public static void d(String tag, String format, Object... args) { LogUtil.d(tag, String.format(format, args)); }
    public static void i(String msg) { LogUtil.i(msg); }
    public static void i(String tag, String msg) { LogUtil.i(tag, msg); }
    public static void i(String msg, Throwable tr) { LogUtil.i(msg + '\n' + android.util.Log.getStackTraceString(tr)); }
    public static void w(String msg) { LogUtil.w(msg); }
    public static void w(String msg, Throwable tr) { LogUtil.w(msg, tr); }
    public static void w(String tag, String msg) { LogUtil.w(tag, msg); }
    public static void w(String tag, String msg, Throwable tr) { LogUtil.w(tag, msg, tr); }
    public static void e(String msg) { LogUtil.e(msg); }
    public static void e(String msg, Throwable tr) { LogUtil.e(msg, tr); }
    public static void e(String tag, String msg) { LogUtil.e(tag, msg); }
    public static void e(String tag, String msg, Throwable tr) { LogUtil.e(tag, msg, tr); }
}
