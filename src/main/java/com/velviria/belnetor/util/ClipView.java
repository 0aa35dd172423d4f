package com.velviria.belnetor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.velviria.belnetor.R;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.AppUtil;

/**
 * 剪切view
 */

public class ClipView extends View {

    /**
     * Clip modes: a rectangular hole, a circular hole, or a rounded-rect hole.
     */
    public static final int CLIP_MODE_RECT = 0;
    public static final int CLIP_MODE_CIRCLE = 1;
    public static final int CLIP_MODE_FILLET = 2;

    /**
     * SRC_OUT with a transparent paint erases the dimmed overlay wherever the shape is drawn.
     */
    public static final Xfermode SRC_OUT_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    public List<ClipItem> clipItems = new ArrayList<>();
    public Path clipPath = new Path();
    public Paint clipPaint = new Paint();
    public RectF roundRect;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software layer so the xfermode erase works on the view's own pixels instead of leaving
        // black holes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.TRANSPARENT);
        clipPaint.setXfermode(SRC_OUT_XFERMODE);
    }


    /**
     * A null view is ignored; every add redraws the overlay.
     */
    public void addClipView(View clipView, int mode) {
        if (clipView == null) return;
        ClipItem ci = new ClipItem();
        ci.view = clipView;
        ci.mode = mode;
        clipItems.add(ci);
        invalidate();
    }

    public void addClipViews(List<ClipItem> list) {
        clipItems.addAll(list);
        invalidate();
    }


    public void clearClipView() {
        clipItems.clear();
        invalidate();
    }
    /**
     * Throws if the index is outside clipItems.
     */
    public int[] getLocation(int index) {
        ClipItem ci = clipItems.get(index);
        return getLocation(ci.view);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        boolean canvasOnce = true;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppUtil.pxTodip(getContext(), metrics.heightPixels);
        AppUtil.pxTodip(getContext(), metrics.widthPixels);

        for (ClipItem ci : clipItems) {
            // The dim color is painted once, and only if there is at least one item, so an empty
            // list draws nothing.
            if (canvasOnce) {
                canvas.drawColor(0xb5000000);
                canvasOnce = false;
            }
            View view = ci.view;
            int mode = ci.mode;
            int viewHeight = view.getMeasuredHeight();
            int viewTop = view.getTop();

            int[] rect = getLocation(view);
            int left = rect[0];
            int top = rect[1];
            int right = rect[2];
            int bottom = rect[3];

            if (mode == CLIP_MODE_RECT) {
                // Rect mode erases a rectangular hole in the dimmed overlay.
                canvas.drawRect(left, top, right, bottom, clipPaint);
            } else if (mode == CLIP_MODE_CIRCLE) {
                clipPath.reset();
                // 乘以0.5，降低裁剪光圈
                int roid = Math.max(view.getMeasuredHeight() / 2, view.getMeasuredWidth() / 2);
                int cx = (int) (left + view.getMeasuredWidth() / 2 + 0.5F);
                int cy = (int) (top + view.getMeasuredHeight() / 2 + 0.5F);
                int cyOffset =  ResourceUtils.getDimen(R.dimen.mmc_text_size_2);
                clipPath.addCircle(cx, cy + cyOffset, roid, Path.Direction.CCW);
                canvas.drawPath(clipPath, clipPaint);


            } else if (mode == CLIP_MODE_FILLET) {
                clipPath.reset();
                if (roundRect == null) roundRect = new RectF();
                // 圆角矩形
                int offset = ResourceUtils.getDimen(R.dimen.mmc_text_size_5);
                // Widened on the left, right and bottom by the same dimension, but the top is not
                // widened.
                roundRect.set(left - offset, top, right + offset, bottom + offset);
                clipPath.addRoundRect(roundRect, 10, 10, Path.Direction.CCW);
                canvas.drawPath(clipPath, clipPaint);
            }
        }

        canvas.restore();
    }

    /**
     * Returns left, top, right and bottom relative to this view's own position on screen.
     */
    public int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] own = new int[2];
        getLocationOnScreen(own);
        int x = location[0] - own[0];
        int y = location[1] - own[1];
        return new int[]{x, y, x + view.getWidth(), y + view.getHeight()};
    }

    public static class ClipItem {
        public View view;
        public int mode;
    }
}
