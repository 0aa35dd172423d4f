package oms.mmc.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具：Debug 打开时输出到 Logcat；setEnableWriteLog(true) 且 setupLogDir 之后，错误与警告另写入
 * 日志目录下当天的文件（由统计模块上传）。
 */
public class LogUtil {

    public static final String TAG = "MMC";

    /** 是否调试模式（由 MMCApplication 按签名设置） */
    public static boolean Debug = false;

    private static boolean enableWriteLog = false;
    private static String logDir;

    public static void setDebug(boolean debug) {
        Debug = debug;
    }

    public static void setEnableWriteLog(boolean enable) {
        enableWriteLog = enable;
    }

    public static void setupLogDir(String dir) {
        logDir = dir;
    }

    public static String getLogDir() {
        return logDir;
    }

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (Debug) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (Debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (Debug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg, null);
    }

    public static void w(String msg, Throwable tr) {
        w(TAG, msg, tr);
    }

    public static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (Debug) Log.w(tag, String.valueOf(msg), tr);
        writeLog("W", tag, msg, tr);
    }

    public static void e(String msg) {
        e(TAG, msg, null);
    }

    public static void e(String msg, Throwable tr) {
        e(TAG, msg, tr);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (Debug) Log.e(tag, String.valueOf(msg), tr);
        writeLog("E", tag, msg, tr);
    }

    public static void error(String msg) {
        e(TAG, msg, null);
    }

    /** 设备与应用信息，放在上传的日志前面 */
    public static String getDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("package: ").append(context.getPackageName()).append('\n');
            sb.append("versionName: ").append(info.versionName).append('\n');
            sb.append("versionCode: ").append(info.versionCode).append('\n');
        } catch (Exception e) {
            sb.append("package: ").append(context.getPackageName()).append('\n');
        }
        sb.append("model: ").append(Build.MODEL).append('\n');
        sb.append("brand: ").append(Build.BRAND).append('\n');
        sb.append("sdk: ").append(Build.VERSION.SDK_INT).append('\n');
        sb.append("release: ").append(Build.VERSION.RELEASE);
        return sb.toString();
    }

    private static synchronized void writeLog(String level, String tag, String msg, Throwable tr) {
        if (!enableWriteLog || logDir == null) {
            return;
        }
        File dir = new File(logDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        StringBuilder line = new StringBuilder().append(time).append(' ').append(level).append('/')
                .append(tag).append(": ").append(msg).append('\n');
        if (tr != null) {
            StringWriter sw = new StringWriter();
            tr.printStackTrace(new PrintWriter(sw));
            line.append(sw).append('\n');
        }
        try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(line.toString());
        } catch (IOException ignored) {
        }
    }
}
