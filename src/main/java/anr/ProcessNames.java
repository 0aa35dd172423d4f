/*
 * Picks one line of text to stand for a stall's sampled stacks: the first line in the first
 * non-empty sample that begins with this app's process name, reduced to its bracket contents. The
 * process name is looked up once through ActivityManager and cached in static fields.
 */
package anr;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 进程名字工具，解析名字，获取卡顿发生时主线程是在运行哪个进程
 */
public final class ProcessNames {

    public static String processName;
    /**
     * Set true before the lookup, so a null result is cached and never retried.
     */
    public static boolean processNameResolved;

    /**
     * 取第一段非空堆栈中属于本进程的调用，没有则取首行括号内的内容
     */
    public static String concernStackString(Context context, AnrInfo info) {
        for (String log : info.threadStackEntries) {
            if (TextUtils.isEmpty(log)) {
                continue;
            }

            // Only this first non-empty entry is examined, since both paths below return; if none
            // of its lines match, the first line's bracket text is used.
            String[] split = log.split("\n");
            for (String entry : split) {
                String concernStack = stripOwnProcessPrefix(context, entry);
                if (concernStack != null) {
                    return concernStack;
                }
            }

            //default
            return extractBracketContent(split[0]);
        }

        // Reached when there are no entries or every entry is empty.
        return "";
    }

    /**
     * Uses the first '(' and the first ')'; for example, "a.B.run(B.java:12)" gives "B.java:12",
     * and text lacking either bracket is returned whole.
     */
    public static String extractBracketContent(String method) {
        int start = method.indexOf('(');
        int end = method.indexOf(')');
        if (start >= 0 && end >= 0) {
            return method.substring(start + 1, end);
        } else {
            return method;
        }
    }

    /**
     * 以自身进程名称开头的行返回其括号内的内容，否则返回 null
     */
    public static String stripOwnProcessPrefix(Context context, String method) {
        if(!processNameResolved){
            processNameResolved = true;
            processName = getProcessName(context);
        }

        if (processName != null && method.startsWith(processName)) {
            return extractBracketContent(method);
        }

        return null;
    }


    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = mActivityManager.getRunningAppProcesses();
        if (runningAppProcessInfos == null || runningAppProcessInfos.isEmpty()) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfos) {
            if (appProcess != null && appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return null;
    }

}
