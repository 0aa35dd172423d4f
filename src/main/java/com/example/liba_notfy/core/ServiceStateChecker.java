package com.example.liba_notfy.core;

import android.app.ActivityManager;
import android.content.Context;

import com.example.liba_notfy.core.service.LocalNotifyCheckService;

import java.util.List;

/**
 * 检查守护服务是否在运行。
 */
public class ServiceStateChecker {

    private static ServiceStateChecker instance;

    public static ServiceStateChecker getInstance() {
        if (instance == null) {
            instance = new ServiceStateChecker();
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    public boolean isServiceRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        String name = LocalNotifyCheckService.class.getName();
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && name.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
