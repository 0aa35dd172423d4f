// Stand-in for the mmc lib_highlight guide overlay (not served): a mask over the whole screen with the guide view placed by the target view; a tap dismisses it when allowed.
package oms.mmc.lib_highlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import highlight2.HighLightListener;

public class HighLightView extends FrameLayout {

    public enum LOCATIONTYPE { LEFT, TOP, RIGHT, BOTTOM }

    public enum MASK_TYPE { RECT, ROUNDRECT, CIRCLE }

    private View targetView;
    private View guideView;
    private boolean canTouchToDismiss;
    private int maskColor = 0x99000000;
    private LOCATIONTYPE locationType = LOCATIONTYPE.BOTTOM;
    private MASK_TYPE maskType = MASK_TYPE.RECT;
    private int offsetX;
    private int offsetY;
    private HighLightListener listener;

    public HighLightView(Context context) {
        super(context);
    }

    public HighLightView setTargetView(View targetView) { this.targetView = targetView; return this; }

    public HighLightView setCanTouchToDimiss(boolean canTouchToDismiss) { this.canTouchToDismiss = canTouchToDismiss; return this; }

    public HighLightView setMaskColor(int maskColor) { this.maskColor = maskColor; return this; }

    /** The mask's opacity, 0 (clear) to 255, kept with the mask colour's RGB. */
    public HighLightView setMaskAlpha(int alpha) { this.maskColor = (maskColor & 0x00FFFFFF) | ((alpha & 0xFF) << 24); return this; }

    public HighLightView setGuideView(View guideView) { this.guideView = guideView; return this; }

    public HighLightView setLocationType(LOCATIONTYPE locationType) { this.locationType = locationType; return this; }

    public HighLightView setMaskType(MASK_TYPE maskType) { this.maskType = maskType; return this; }

    public HighLightView setOffsetX(int offsetX) { this.offsetX = offsetX; return this; }

    public HighLightView setOffsetY(int offsetY) { this.offsetY = offsetY; return this; }

    public HighLightView setListener(HighLightListener listener) { this.listener = listener; return this; }

    /** Adds the mask to the activity's window; does nothing when the context is no activity. */
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || getParent() != null) return;
        setBackgroundColor(maskColor);
        if (guideView != null) {
            if (guideView.getParent() instanceof ViewGroup) ((ViewGroup) guideView.getParent()).removeView(guideView);
            addView(guideView, guideParams());
        }
        setOnClickListener(v -> { if (canTouchToDismiss) dismiss(); });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onShow(this);
    }

    /** Takes the mask off the screen. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) listener.onDismiss(this);
        }
    }

    private LayoutParams guideParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (targetView == null) return params;
        int[] at = new int[2];
        targetView.getLocationInWindow(at);
        guideView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int left = at[0];
        int top = at[1];
        switch (locationType) {
            case TOP: top -= guideView.getMeasuredHeight(); break;
            case BOTTOM: top += targetView.getHeight(); break;
            case LEFT: left -= guideView.getMeasuredWidth(); break;
            case RIGHT: left += targetView.getWidth(); break;
        }
        params.leftMargin = Math.max(0, left + offsetX);
        params.topMargin = Math.max(0, top + offsetY);
        return params;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
