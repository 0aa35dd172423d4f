// Stand-in for the Highlight guide library (zhy.com.highlight, not served), under the names the
// code imports (with shape.BaseShape and position.BasePosCallback). Only the members the app calls:
// show() puts a dimmed overlay over the activity with the tip layout placed by the position
// callback next to the target view; a tap removes it when autoRemove is set.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import position.BasePosCallback;
import shape.BaseShape;

public class HighLight {

    /** Where the tip goes, as margins inside the overlay. */
    public static class MarginInfo {
        // Kept as Number so callers may give pixels as Int or Float.
        private Number topMargin = 0f;
        private Number leftMargin = 0f;
        private Number rightMargin = 0f;
        private Number bottomMargin = 0f;

        public Number getTopMargin() { return topMargin; }
        public void setTopMargin(Number v) { topMargin = v; }
        public Number getLeftMargin() { return leftMargin; }
        public void setLeftMargin(Number v) { leftMargin = v; }
        public Number getRightMargin() { return rightMargin; }
        public void setRightMargin(Number v) { rightMargin = v; }
        public Number getBottomMargin() { return bottomMargin; }
        public void setBottomMargin(Number v) { bottomMargin = v; }
    }

    /** A target's place on the screen and the tip layout shown for it. */
    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public BasePosCallback onPosCallback;
        public BaseShape lightShape;
    }

    private final Context context;
    private final List<ViewPosInfo> infos = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private FrameLayout overlay;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, BasePosCallback onPosCallback, BaseShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = decorLayoutId;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        infos.add(info);
        return this;
    }

    public HighLight show() {
        if (!(context instanceof Activity)) return this;
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(Color.argb(0xB3, 0, 0, 0));
        overlay.setClickable(intercept);
        for (ViewPosInfo info : infos) {
            int[] location = new int[2];
            info.view.getLocationInWindow(location);
            info.rectF = new RectF(location[0], location[1],
                    location[0] + info.view.getWidth(), location[1] + info.view.getHeight());
            info.marginInfo = new MarginInfo();
            float right = decor.getWidth() - info.rectF.right;
            float bottom = decor.getHeight() - info.rectF.bottom;
            if (info.onPosCallback != null) {
                info.onPosCallback.posOffset(right, bottom, info.rectF, info.marginInfo);
            }
            if (info.lightShape != null) {
                info.lightShape.resetRectF(info.rectF, 0f, 0f);
            }
            View tip = LayoutInflater.from(context).inflate(info.layoutId, overlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = info.marginInfo.getLeftMargin().intValue();
            lp.topMargin = info.marginInfo.getTopMargin().intValue();
            lp.rightMargin = info.marginInfo.getRightMargin().intValue();
            lp.bottomMargin = info.marginInfo.getBottomMargin().intValue();
            lp.gravity = (lp.rightMargin != 0 ? android.view.Gravity.END : android.view.Gravity.START)
                    | (lp.bottomMargin != 0 ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP);
            overlay.addView(tip, lp);
        }
        overlay.setOnClickListener(v -> {
            if (autoRemove) remove();
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public HighLight remove() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        return this;
    }
}
