package com.example.liba_notfy.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.liba_notfy.state.NotifyStateUtil;
import com.example.liba_notfy.core.service.LocalNotifyCheckService;
import com.example.liba_notfy.core.service.LocalNotifyCoreService;
import com.example.liba_notfy.util.LogUtil;
import com.example.liba_notfy.util.StorageUtil;
import com.example.liba_notfy.util.file.FileManager;

import java.io.File;

/**
 * 用途：广播的接收类
 */

public class LocalNotifyReceiver extends BroadcastReceiver {

    /**
     * Starts the check service only when NotifyStateUtil reports notifications as enabled.
     */
    private static void startCheckService(Context context) {
        NotifyStateUtil.init();
        if (NotifyStateUtil.isEnabled(context)) {
            context.startService(new Intent(context.getApplicationContext(), LocalNotifyCheckService.class));
        }
    }

    /**
     * 清除原有已保存的灵符
     */
    private static void clearSavedData(Context context) {
        StorageUtil.init();
        if (StorageUtil.isAvailable()) {
            // init() runs again after the availability test, before the path is read.
            StorageUtil.init();
            String p = StorageUtil.getPath(context);
            NotifyChecker.getInstance();
            // The saved file is deleted only when the storage path fails NotifyChecker validation;
            // a null file is skipped.
            if (!NotifyChecker.isValid(p)) {
                LogUtil.log("\u6e05\u9664\u539f\u6709\u5df2\u4fdd\u5b58\u7684\u7075\u7b26\u6570\u636e");
                File file = FileManager.getInstance().getFile("oms.mmc.localnotify", "bb.dat");
                if (file != null) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // getAction() can return null, and switching on a null String throws
            // NullPointerException, so an intent without an action crashes here.
            switch (intent.getAction()) {
                // Boot starts the check service first, then prunes saved data, so the prune runs
                // on every boot as well.
                case Intent.ACTION_BOOT_COMPLETED: {
                    LogUtil.log("\u5f00\u673a\u81ea\u542f\u670d\u52a1");
                    startCheckService(context);
                    clearSavedData(context);
                }
                break;
                // These frequent system broadcasts all share one path: restart the check service
                // if it is not running, then prune saved data.
                case Intent.ACTION_SCREEN_ON:
                case Intent.ACTION_SCREEN_OFF:
                case Intent.ACTION_USER_PRESENT:
                case Intent.ACTION_MEDIA_UNMOUNTED:
                case Intent.ACTION_BATTERY_CHANGED:
                case Intent.ACTION_POWER_DISCONNECTED:
                case Intent.ACTION_TIME_CHANGED:
                case Intent.ACTION_DATE_CHANGED:
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS: {
                    // The running check skips startService calls while the service is alive;
                    // enabled state is then checked again inside startCheckService.
                    if (!ServiceStateChecker.getInstance().isServiceRunning(context)) {
                        NotifyStateUtil.init();
                        if (NotifyStateUtil.isEnabled(context)) {
                            startCheckService(context);
                        }
                    }

                    clearSavedData(context);
                }
                break;
                // This restart action starts the core service directly, not the check service, and
                // only when notifications are enabled.
                case "OMS.MMC.LOCAL_NOTIFY_RESTART_SERVICE_CORE": {
                    LogUtil.log("\u670d\u52a1\u88ab\u6740\uff0c\u91cd\u65b0\u542f\u52a8core\u670d\u52a1");
                    clearSavedData(context);
                    NotifyStateUtil.init();
                    if (NotifyStateUtil.isEnabled(context)) {
                        context.startService(new Intent(context.getApplicationContext(), LocalNotifyCoreService.class));
                    }
                }
                break;
                case "OMS.MMC.LOCAL_NOTIFY_RESTART_SERVICE_CHECK": {
                    clearSavedData(context);
                    LogUtil.log("\u670d\u52a1\u88ab\u6740\uff0c\u91cd\u65b0\u542f\u52a8check\u670d\u52a1");
                    startCheckService(context);
                }
                break;
                // Prune saved data before checking, so the check never runs against data that
                // failed validation.
                case "OMS.MMC.LOCAL_NOTIFY_GOTO_CHECK_HAS_NOTIFY": {
                    clearSavedData(context);
                    NotifyStateUtil.init();
                    if (NotifyStateUtil.isEnabled(context)) {
                        NotifyChecker.getInstance().check(context);
                    }
                }
                break;
            }
        }
    }
}
