/*
 * Shows a full-screen, non-interactive overlay window that displays accumulated log text on top of
 * other apps. One shared instance keeps the WindowManager, layout parameters and inflated view.
 * update prepends text and creates the window on first use, while removeView tears it down. The
 * log string survives removal, so the next add shows everything logged so far.
 */
package app.zalnovo;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import app.config2.AppConfig;

import com.example.liba_datapick.R;

public class LogFloatWindow {

  public WindowManager windowManager;
  public LayoutParams layoutParams;
  public View overlayView;
  public TextView logTextView;

  public String logText;

  public void removeView() {
    // Does nothing unless a window was added; logTextView and logText are not cleared here.
    if (windowManager != null && overlayView != null) {
      windowManager.removeView(overlayView);
      windowManager = null;
      layoutParams = null;
      overlayView = null;
    }
  }

  public void add() {

    // Returns early when the window already exists, so repeated calls never add a second view.
    if (windowManager != null && layoutParams != null && overlayView != null) {
      return;
    }

    Context context = AppConfig.getConfig().getGlobalContext();

    overlayView = LayoutInflater.from(context).inflate(R.layout.log_window_view, null);

    logTextView = overlayView.findViewById(R.id.tv_log);
    logTextView.setText(logText);
    windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    layoutParams = new LayoutParams();

    // Android 8.0 (API 26) and later require TYPE_APPLICATION_OVERLAY for app overlays; earlier
    // versions use TYPE_PHONE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      layoutParams.type = LayoutParams.TYPE_PHONE;
    }

    // The window takes neither focus nor touches, so input reaches whatever is underneath even
    // though it covers the screen.
    layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
        | LayoutParams.FLAG_NOT_TOUCHABLE
        | LayoutParams.FLAG_NOT_TOUCH_MODAL;

    layoutParams.gravity = Gravity.TOP;

    layoutParams.format = PixelFormat.TRANSLUCENT;

    layoutParams.width = LayoutParams.MATCH_PARENT;
    layoutParams.height = LayoutParams.MATCH_PARENT;

    windowManager.addView(overlayView, layoutParams);

  }

  /**
   * New text is prepended; if the window is missing it is created showing that text. Starting
   * from "", the first shown line ends with a trailing newline.
   */
  public void update(String logText) {
    // Example: after update("a") the text is "a\n"; update("b") then makes it "b\na\n".
    this.logText = logText + "\n" + this.logText;
    if (overlayView == null || layoutParams == null || windowManager == null) {
      add();
    } else {
      logTextView.setText(this.logText);
      windowManager.updateViewLayout(overlayView, layoutParams);
    }
  }

  public static class InstanceHolder {

    public static final LogFloatWindow INSTANCE = new LogFloatWindow();

    public static LogFloatWindow get() {
      return INSTANCE;
    }
  }

  public LogFloatWindow() {
    logText = "";
  }

  public static LogFloatWindow getInstance() {
    return InstanceHolder.get();
  }

}
