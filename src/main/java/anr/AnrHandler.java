/*
 * Watches the main thread for long message dispatches and reports them. start takes the context
 * from AppInfo and installs a LooperMonitor as the main Looper's message printer. The monitor
 * calls handleAnrInfo on the shared instance when a dispatch runs long. stop removes the printer
 * and shuts the monitor down, so start must run before any report can be made.
 */
package anr;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import app.report.AppInfo;
import app.report.LogReporter;

import oms.mmc.util.LogUtil;

import org.json.JSONObject;

public class AnrHandler {

    public boolean started;

    public LooperMonitor monitor;

    public Context context;


    /**
     * Holds the single instance, created eagerly when this holder class is first loaded.
     */
    public static class SingletonHolder {
        public static AnrHandler instance = new AnrHandler();

        public static AnrHandler getInstance() {
            return instance;
        }
    }

    public static AnrHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    public AnrHandler() {

    }

    /**
     * 卡顿指标
     */
    public void handleAnrInfo(AnrInfo info) {
        // Needs the context set by start; the resulting text decides below whether anything is
        // reported.
        info.concernStackString = ProcessNames.concernStackString(context, info);
        info.time = System.currentTimeMillis();

        if (!TextUtils.isEmpty(info.concernStackString)) {

            //上报卡顿
            if(info.timeCost> 5000){
                JSONObject object = LogReporter.getInstance().getAnrParams(
                        info.timeCost,
                        info.timeStart,
                        info.timeEnd,
                        info.stackSb.toString()
                );
                LogReporter.getInstance().saveLogData(object);
                new StringBuilder().append("---").append(LogReporter.getInstance().getLogData());
            }


        }
    }

    /**
     * 开启
     */
    public void start() {

        if (started) {
            return;
        }

        if (AppInfo.getInstance().getContext() == null) {
            LogUtil.e("QPMAnrHandler", "start fail, context is null");
            return;
        }
        context = AppInfo.getInstance().getContext();

        if (monitor == null) {
            monitor = new LooperMonitor();
        }

        started = true;

        Looper.getMainLooper().setMessageLogging(monitor);
    }

    /**
     * 关闭
     */
    public void stop() {

        if (!started) {
            return;
        }

        Looper.getMainLooper().setMessageLogging(null);

        if (monitor != null) {
            monitor.shutDown();
            monitor = null;
        }

        started = false;
        context = null;
    }

}
