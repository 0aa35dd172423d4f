/*
 * Receives the system time-tick and screen-on broadcasts, registered from code, and turns each one
 * into a UITService update request. onReceive matches the action against systemActions ignoring
 * case, then reads the last handling time from the "mmc_uit" preferences. It calls
 * onActionReceived when no time is stored or at least 100 ms have passed, and then stores the
 * current time. Empty actions go to the parent receiver, and non-empty actions not in the list are
 * dropped.
 */
package com.velviria.core.uit.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.core.uit.service.UITService;

import oms.mmc.util.LogUtil;
import oms.mmc.util.DebugConfig;

/**
 * 动态广播接收器，需要在代码中动态注册
 */
public class DynamicReceiver extends BaseUITReceiver{

    /**
     * Only actions in this array are throttled and forwarded to UITService.
     */
    public static final String[] systemActions = new String[]{
            //系统时间广播，每分钟发送一次
            Intent.ACTION_TIME_TICK,
            //设备屏幕亮起时发送
            Intent.ACTION_SCREEN_ON,
    };

    @Override
    public void onActionReceived(Context context, String action) {
        UITService.update(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //没有action时交给父类处理
        if (TextUtils.isEmpty(action)) {
            super.onReceive(context, intent);
            return;
        }
        //如果是我们需要处理的action
        boolean needSaveTimes = false;
        for (String action1 : systemActions) {
            if (action1.equalsIgnoreCase(action)) {
                needSaveTimes = true;
                break;
            }
        }
        if (needSaveTimes) {
            long curTime = System.currentTimeMillis();
            //如果最短记录更新时间间隔已到
            long lastTimes = getLastTimes(context);
            // A stored 0 means there is no earlier record, so the first matching broadcast always
            // triggers. Example: last 1000 and now 1050 gives 50, which is below 100, so nothing
            // is sent, but the time is still saved below.
            if (lastTimes == 0 || curTime - lastTimes >= 100) {
                if (DebugConfig.DEBUG) {
                    LogUtil.d("[UIT] DynamicReceiver receive action=>> " + action);
                }
                onActionReceived(context, action);
            }
            // This runs on every matching broadcast, whether or not it triggered. Bursts spaced
            // under 100 ms apart therefore keep moving the window forward: 1000, 1050, 1120 all
            // save and none after the first triggers.
            saveLastTimes(context, curTime);
        }
    }

    public final long getLastTimes(Context context) {
        return getPreferences(context).getLong("last_times", 0);
    }

    public final void saveLastTimes(Context context, long time) {
        getPreferences(context).edit().putLong("last_times", time).apply();
    }

    public final SharedPreferences getPreferences(Context context) {
        // From Honeycomb on the file is opened in multi-process mode so last_times is reread when
        // another process has changed it; older versions use private mode.
        return context.getSharedPreferences("mmc_uit", Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
    }
}
