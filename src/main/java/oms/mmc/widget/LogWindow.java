/*
 * Keeps one process-wide overlay window that fills the screen and shows every line passed to
 * update, newest first. Calls from any thread are moved onto the main thread, and each new line is
 * put in front of the stored text. If no window exists yet, update adds one; removeView takes it
 * down, but the collected text stays in memory and reappears on the next add.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import oms.mmc.R;

public class LogWindow {

    private LogWindow() {
    }

    /**
     * Holder is loaded only when getInstance first reads it, so the single instance is created
     * lazily and the class-loading rules ensure it is built once.
     */
    private static class Holder {
        private static final LogWindow instance = new LogWindow();
    }

    public static LogWindow getInstance() {
        return Holder.instance;
    }

    private WindowManager windowManager;
    private View view;
    private WindowManager.LayoutParams layoutParams;
    private TextView logText;
    /**
     * Holds all lines received so far, newest first; it starts empty, is only ever prepended to,
     * and is not cleared by removeView.
     */
    private String logContent = "";
    /**
     * Bound to the main Looper; update posts work through it when called off the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void add(Context context) {
        // An attached window makes this return early, so repeated calls never add a second view.
        if (windowManager != null && layoutParams != null && view != null) {
            return;
        }

        // The view is inflated and the window service is fetched through the application context,
        // so the overlay is not tied to the calling Activity.
        view =  LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.log_window_view, null);
        logText = view.findViewById(R.id.tv_log);
        logText.setText(logContent);

        Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        // On API 26 (O) and later the overlay type is used; older releases use the phone window
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Touches pass through to whatever lies underneath and the window never takes focus, so
        // the overlay only displays text.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.format= PixelFormat.TRANSLUCENT;
        // -1 is MATCH_PARENT, so the window covers the full screen, anchored at the top.
        layoutParams.width = -1;
        layoutParams.height = -1;

        windowManager.addView(view, layoutParams);
    }

    private void appendInternal(Context context, String log) {
        // With no window yet, the log is kept and the window is added showing it.
        if (view == null || layoutParams == null || windowManager == null) {
            logContent = log + "\n" + logContent;
            add(context);
            return;
        }
        // Prepending puts the latest line first: after update("a") and then update("b"), the text
        // is "b\na\n".
        logContent = log + "\n" + logContent;
        logText.setText(logContent);
        windowManager.updateViewLayout(view, layoutParams);
    }

    /**
     * Does nothing when no window is attached; clearing the fields lets the next add or update
     * build a fresh window.
     */
    public void removeView() {
        if (windowManager != null && view != null) {
            windowManager.removeView(view);
            windowManager = null;
            layoutParams = null;
            view = null;
        }
    }

    public void update(final Context context, final String log) {
        // Views must be touched on the main thread, so calls from other threads are posted to the
        // main-Looper handler; only the application context is kept in the posted work.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    appendInternal(context.getApplicationContext(), log);
                }
            });
        } else {
            appendInternal(context, log);
        }
    }
}
