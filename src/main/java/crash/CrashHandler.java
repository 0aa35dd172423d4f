/*
 * Installs itself as the process's default uncaught-exception handler and keeps the previous one.
 * On a crash it saves a log through LogReporter, opens UploadErrorActivity, then forwards the
 * crash. Until init supplies a Context, crashes go straight to the previous handler.
 */
package crash;

import android.content.Context;
import android.content.Intent;

import app.report.LogReporter;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.performance.crash.UploadErrorActivity;
import oms.mmc.util.MmkvStore;

import org.json.JSONObject;

/**
 * QPM日志收集模块 crash 引导页
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler; //系统异常处理器
    public final String crashKey = "QPM_CRASH_KEY";
    public static CrashHandler mInstance;//单例

    /**
     * Installation happens here, so only the first getInstance call replaces the process default.
     */
    public CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);//设置当前使用本类异常处理器
    }

    /**
     * 获取CrashHandler实例
     */
    public static CrashHandler getInstance() {
        synchronized (app.activity.CrashHandler.class) {
            if (mInstance == null) {
                mInstance = new CrashHandler();
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        setContext(context);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // recordCrash always returns true, so this branch only runs when no context has been set.
        if ((!recordCrash(e) || context == null) && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(t, e);
            return;
        }

        // The throwable travels as the "data" extra. FLAG_ACTIVITY_NEW_TASK is required when the
        // context is not an Activity, such as the application.
        Intent qpmErrorInfoActivity = new Intent(context, UploadErrorActivity.class);
        qpmErrorInfoActivity.putExtra("data", e);
        qpmErrorInfoActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(qpmErrorInfoActivity);
        // The previous handler still receives every crash that reaches this point, after the error
        // screen has been started.
        defaultHandler.uncaughtException(t, e);
    }

    public final boolean recordCrash(Throwable exception) {
        if (exception == null || context == null) {
            return true;
        }
        //日志上报
        String time = new SimpleDateFormat("yyyy-MM-dd:HH").format(new Date());
        String key = time + exception.getLocalizedMessage();
        // Only the last key is kept, so two different crashes that alternate are each saved again.
        Object crash = MmkvStore.get(context, crashKey, "");

        if (crash.equals(key)) {
            return true;
        }

        MmkvStore.put(context, crashKey, key);
        JSONObject params = LogReporter.getInstance().getCrashParams(exception);
        LogReporter.getInstance().saveLogData(params);
        new StringBuilder().append("---").append(LogReporter.getInstance().getLogData());
        return true;
    }
}
