/*
 * An ImageView the user can drag by touch, which can also draw a small red dot at its top-right
 * corner. Each move shifts the view's layout by the raw finger delta and clamps it to the screen
 * size read at construction; a touch that never moved is treated as a click.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可拖动，显示红点的ImageView
 */

public class DragImageView extends ImageView {
    /**
     * Read in onDraw, so a change shows up at the view's next draw.
     */
    public boolean showDot = false;//显示Dot
    private int screenWidth;
    private int screenHeight;
    private Paint dotPaint;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Drag bounds in pixels, read once when the view is created.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        dotPaint = new Paint();
        dotPaint.setColor(Color.RED);//红点使用红
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDot) {
            // Radius 10 px, centered 10 px in from the right and top edges, so the dot touches the
            // top-right corner.
            canvas.drawCircle(getWidth() - 10, 10, 10, dotPaint);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Set by any ACTION_MOVE, so even a tiny move between down and up suppresses the click.
     */
    private boolean moved;
    private float preY;
    private float preX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) {
            // A disabled view still consumes the touch, so nothing under it receives it.
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates are used because the view itself moves; view-relative
                // coordinates would shift with each layout.
                preX = event.getRawX();
                preY = event.getRawY();
                moved = false;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                this.moved = true;

                final float x = event.getRawX();
                final float y = event.getRawY();
                float moveX = x - preX;
                float moveY = y - preY;

                int left = this.getLeft();
                int right = this.getRight();
                int top = this.getTop();
                int bottom = this.getBottom();
                int width = getWidth();
                int height = getHeight();

                left = (int) (left + moveX);
                right = (int) (right + moveX);
                top = (int) (top + moveY);
                bottom = (int) (bottom + moveY);

                // Clamping keeps the size: with width 100 and screenWidth 1080, a move giving
                // right 1100 sets right 1080 and left 980.
                if (left < 0) { // 左边
                    left = 0;
                    right = left + width;
                }
                if (right > screenWidth) { // 右边
                    right = screenWidth;
                    left = right - width;
                }
                if (top < 0) { // 上
                    top = 0;
                    bottom = top + height;
                }
                if (bottom > screenHeight) { // 下
                    bottom = screenHeight;
                    top = bottom - height;
                }
                this.layout(left, top, right, bottom);

                // The reference point advances on each move, so deltas are per event, not measured
                // from the down point.
                this.preY = event.getRawY();
                this.preX = event.getRawX();
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (!moved) {
                    performClick();
                }
            }
            break;
        }

        // Always true so the later events of the gesture keep coming here.
        return true;
    }
}
