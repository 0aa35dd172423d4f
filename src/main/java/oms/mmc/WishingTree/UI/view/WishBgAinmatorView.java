/*
 * Draws one straight line whose ends follow the positions reported through
 * WishDragLayout.DragListener. Each onViewPositionChanged call stores the coordinates and calls
 * invalidate, and onDraw then draws the line. Before the first callback all four coordinates are
 * zero.
 */
package oms.mmc.WishingTree.UI.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WishBgAinmatorView extends View implements WishDragLayout.DragListener {

    public Paint paint;

    public float startX, startY, endX, endY;

    public WishBgAinmatorView(Context context) {
        this(context, null);
    }

    public WishBgAinmatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        float density = getResources().getDisplayMetrics().density;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke is 3dp, converted to pixels with the screen density, and round caps finish
        // the line ends.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFC63425);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    @Override
    public void onViewPositionChanged( int left, int top, int right, int bottom) {
        // The line runs from (left, top) to (right, bottom), one corner of the reported bounds to
        // the opposite corner.
        startX = left;
        startY = top;
        endX = right;
        endY = bottom;
        invalidate();
    }
}
