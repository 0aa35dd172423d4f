// Stand-in for XPopup (not served): a popup is a full-screen overlay view added to the activity's content; a tap on the shade dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean created = false;
    private Runnable onDismissListener;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    /** The container that holds the popup's own layout. */
    protected abstract FrameLayout getContentContainer();

    /** The popup's layout (0: none). */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Gravity of the content container on the screen. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Inflates the popup's layout into its container. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getContentContainer(), false);
            getContentContainer().addView(view);
        }
    }

    /** Runs once, after the layout is in place. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Duration of the show/dismiss animation in ms; this stand-in does not animate, so a fixed default. */
    public int getAnimationDuration() {
        return 300;
    }

    public View getPopupContentView() {
        return getContentContainer();
    }

    public View getPopupImplView() {
        FrameLayout container = getContentContainer();
        return container.getChildCount() > 0 ? container.getChildAt(0) : null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            FrameLayout container = getContentContainer();
            container.setClickable(true);
            int width = getPopupWidth() != 0 ? getPopupWidth() : getDefaultWidth();
            int height = getPopupHeight() != 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(container, new LayoutParams(width, height, getContentGravity()));
            addInnerContent();
            onCreate();
        }
        if (popupInfo == null || Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            setBackgroundColor(Color.parseColor("#80000000"));
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (getParent() == null) {
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /** Shows this popup the usual way: through a builder with default settings. */
    public void showNow() {
        new XPopup.Builder(getContext()).asCustom(this).show();
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (onDismissListener != null) {
            onDismissListener.run();
        }
        if (popupInfo != null && Boolean.TRUE.equals(popupInfo.isDestroyOnDismiss)) {
            onDestroy();
        }
    }

    /** Runs after every dismissal of this popup. */
    public void setOnDismissListener(Runnable listener) {
        this.onDismissListener = listener;
    }

    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) {
            after.run();
        }
    }

    public void smartDismiss() {
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public void delayDismissWith(long delay, Runnable after) {
        postDelayed(() -> dismissWith(after), delay);
    }

    /** The decor view of the window of the activity this popup belongs to, or null. */
    public View getWindowDecorView() {
        Activity activity = findActivity(getContext());
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }
}
