/*
 * Holds app and device details gathered once by init (version, unique id, operator, network type,
 * Umeng channel) in a lazily created shared instance that LogReporter reads for every log record.
 * Until init runs, the fields keep their defaults, "" or "none". init also turns on crash and ANR
 * capture depending on an online parameter.
 */
package app.report;

import anr.AnrHandler;

import analytics2.EventTracker;
import analytics2.OnlineParamManager;

import crash.CrashHandler;

import android.content.Context;

import oms.mmc.util.DeviceIdUtils;
import oms.mmc.util.NetworkInfoUtils;
import oms.mmc.util.PackageUtils;

public class AppInfo {
    public static AppInfo instance;

    public Context context;
    public String app_id = "";
    public String app_name = "";
    public String app_version = "";
    public String unique_id = "";

    public String phone_operator = "none";
    public String network = "none";
    public String channel = "";

    /**
     * Creates the shared instance on first call with a plain null check.
     */
    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    public void init(Context context, String app_id, String app_name) {
        this.context = context;
        this.app_id = app_id;
        this.app_name = app_name;
        app_version = PackageUtils.getVersionName(context);
        unique_id = DeviceIdUtils.getUniqueId(context);

        phone_operator = NetworkInfoUtils.getNetworkOperatorName(context);
        network = NetworkInfoUtils.getNetWorkTypeName(context);

        channel = EventTracker.getUmengChannel(context);

        // The online value is matched by substring, so a list naming "crash" or "anr" works
        // whatever the separator. With the default "start、net、crash", crash capture starts but ANR
        // monitoring does not.
        String open = OnlineParamManager.getInstance().getKey(context, "mmc_qpm_open", "start、net、crash");
        //初始化数据统计内容
        if (open.contains("crash")) {
            CrashHandler instance = CrashHandler.getInstance();
            instance.init(context);
        }
        if (open.contains("anr")) {
            AnrHandler.getInstance().start();
        }
    }

    public Context getContext() {
        return context;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public String getPhone_operator() {
        return phone_operator;
    }

    public String getNetwork() {
        return network;
    }

    public String getChannel() {
        return channel;
    }
}
