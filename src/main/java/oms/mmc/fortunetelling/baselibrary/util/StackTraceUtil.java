package oms.mmc.fortunetelling.baselibrary.util;

/**
 * Names a call site from a stack trace taken there with
 * {@code Thread.currentThread().getStackTrace()}: the method name of the first frame that is
 * not {@code Thread.getStackTrace} itself or the VM's stack-fetch frame beneath it,
 * e.g. "getYunShi" inside ApiClient.getYunShi.
 * Requests use it as their method tag, and screens key their request tags by it.
 */
public class StackTraceUtil {

    public static String getMethodTag(StackTraceElement[] stackTrace) {
        if (stackTrace == null) {
            return "";
        }
        for (StackTraceElement element : stackTrace) {
            if ((Thread.class.getName().equals(element.getClassName())
                    && "getStackTrace".equals(element.getMethodName()))
                    || "dalvik.system.VMStack".equals(element.getClassName())) {
                continue;
            }
            return element.getMethodName();
        }
        return "";
    }
}
