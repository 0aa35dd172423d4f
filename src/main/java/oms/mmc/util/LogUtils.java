package oms.mmc.util;

/**
 * 调试日志开关与输出：isDebug 为 false 时不输出
 */
public class LogUtils {

    public static boolean isDebug = LogUtil.Debug;

    public static void log(String tag, String msg) {
        if (isDebug) {
            LogUtil.d(tag, msg);
        }
    }

    public static void log(String tag, String msg, Throwable tr) {
        if (isDebug) {
            LogUtil.w(tag, msg, tr);
        }
    }
}
