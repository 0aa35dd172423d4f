package oms.mmc.util;

import java.util.Map;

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

    /** Logs a request: its title, URL and each parameter that has a value. */
    public static void printlnRequestInfo2(String title, String url, Map<String, String> params) {
        if (!isDebug) {
            return;
        }
        StringBuilder buffer = new StringBuilder(title).append("\nURL:").append(url).append('\n');
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    buffer.append(entry.getKey()).append(':').append(entry.getValue()).append(";\n");
                }
            }
        }
        log("LogUtils", buffer.toString());
    }
}
