package com.velviria.belnetor.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.velviria.belnetor.R;

import oms.mmc.util.LogUtil;

/**
 * gravity = Gravity.CENTER | Gravity.BOTTOM;
 * Please always use inheritance to get Base Pop
 */
public abstract class BasePopWindow2 {
    /**
     * Full-screen popup with a tap-outside backdrop; subclasses supply the content and bind it on
     * every show.
     */
    public LayoutInflater inflater;
    public Context context;
    public PopupWindow popupWindow;
    public ViewGroup rootView;
    public View contentView;
    public Animation inAnimation;
    public Animation outAnimation;

    public BasePopWindow2(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = (ViewGroup) createRootView(context, inflater);
        // A subclass that overrides createRootView and returns null fails here at construction.
        if (rootView == null) {
            throw new RuntimeException("You must define a RootView.");
        }

        contentView = createContentView(context, rootView, inflater);
        // Tapping anywhere on the backdrop closes the popup and calls onDismissed; dismiss()
        // called from code skips that callback.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onDismissed();
            }
        });
        // With no content view, dismiss(true) and show() will throw when they start the animation.
        if (contentView != null) {
            addContentView(rootView, contentView);
        } else {
            LogUtil.w("no conentview found");
        }

        inAnimation = AnimationUtils.loadAnimation(context, R.anim.oms_mmc_popup_in);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.oms_mmc_popup_out);

        // Full-screen and focusable; the transparent background is needed for outside touches and
        // back to close it.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // ---- can modify method -----------

    public void addContentView(ViewGroup root, View contentView) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER | Gravity.BOTTOM;
        root.addView(contentView, lp);
    }
    // ---- must be override method -----------

    public View createRootView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.alc_base_popwindow, null);
    }

    public abstract View createContentView(Context context, View rootView, LayoutInflater inflater);

    public abstract void bindContentView(Context context, View contentView);

    public void onDismissed() {

    }

    // ---- show/hide method -----------

    public void dismiss() {
        dismiss(true);
    }

    public void show(View anchor) {
        show(anchor, true);
    }

    /**
     * The window is dismissed before the out animation starts, so the animation is usually not
     * seen.
     */
    public void dismiss(boolean animation) {
        popupWindow.dismiss();
        if (animation) {
            contentView.startAnimation(outAnimation);
        }
    }

    public void show(View anchor, boolean animation) {
        show(anchor, 0, animation);
    }

    public void show(View anchor, int y) {
        show(anchor, y, true);
    }

    /**
     * Rebinds content on every show. The y offset is ignored and the popup is always placed at the
     * bottom.
     */
    public void show(View anchor, int y, boolean animation) {
        bindContentView(context, contentView);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        if (animation) {
            contentView.startAnimation(inAnimation);
        }
    }
}
