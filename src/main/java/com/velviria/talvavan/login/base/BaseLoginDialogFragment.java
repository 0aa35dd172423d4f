/*
 * Base dialog fragment for login screens. In onStart it gives the window a transparent background
 * and a size tied to screen width. In onViewCreated it makes the dialog impossible to dismiss by
 * an outside touch, cancel or the back key. getDialogWindow returns null before a dialog exists,
 * and onStart then skips all sizing.
 */
package com.velviria.talvavan.login.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseLoginDialogFragment extends DialogFragment {

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // The width comes from the default display's metrics, not from the fragment's own window.
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public Window getDialogWindow() {
        if (getDialog() != null) {
            return getDialog().getWindow();
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialogWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the content view's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            int screenWidth = getScreenWidth(getContext());
            // Example: a 1080 px wide screen gives a width of 864 px and a height of 1123 px,
            // since 864 × 1.3 = 1123.2 is truncated.
            int width = (int) (screenWidth * 4 / 5.0f);
            window.setLayout(width, (int) (width * 1.3f));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so the dialog stays open; other keys
                    // pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }
}
