package mmc.library.activity;

import android.app.Activity;

import mmc.library.LibraryManager;

/**
 * 启动图媒体页的关闭与点击：先通知 LibraryManager 的回调，再淡出关闭页面。
 */
final class SplashClose {

    private SplashClose() {
    }

    static void close(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (LibraryManager.getInstance().closeListener != null) {
            LibraryManager.getInstance().closeListener.onClose();
        }
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    static void click(Activity activity) {
        if (LibraryManager.getInstance().clickListener != null) {
            LibraryManager.getInstance().clickListener.onClick();
        }
        close(activity);
    }
}
