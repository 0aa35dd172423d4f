/*
 * The viewflow package's CircleFlowIndicator (the MMC SDK's copy of the android-viewflow library), missing
 * from the tree beside its FlowIndicator and TitleProvider; written from its callers (GuideFragment). One dot per ViewFlow page, drawn with inactiveDrawable
 * (or a grey circle), and the current position drawn with activeDrawable (or a white circle),
 * following the ViewFlow's scroll. Only the members the callers use.
 */
package oms.mmc.widget.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View implements FlowIndicator {

    /** Drawn at the current page's position; null draws a white circle. */
    public Drawable activeDrawable;
    /** Drawn for every page; null draws a grey circle. */
    public Drawable inactiveDrawable;

    private final float radius;
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewFlow viewFlow;
    private int currentScroll;
    private int flowWidth;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(Color.GRAY);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        viewFlow = view;
        flowWidth = view.getWidth();
        requestLayout();
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        currentScroll = h;
        if (viewFlow != null) {
            flowWidth = viewFlow.getWidth();
        }
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        requestLayout();
        invalidate();
    }

    private int count() {
        return viewFlow == null ? 0 : viewFlow.getViewsCount();
    }

    /** The current position as a fraction of pages (1.5 = half way from page 1 to 2). */
    float currentPosition() {
        if (viewFlow == null) {
            return 0f;
        }
        if (flowWidth <= 0) {
            return viewFlow.getSelectedItemPosition();
        }
        return currentScroll / (float) flowWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float step = radius * 4;
        float cy = getPaddingTop() + radius;
        float left = getPaddingLeft() + radius;
        for (int i = 0; i < count; i++) {
            drawDot(canvas, inactiveDrawable, inactivePaint, left + i * step, cy);
        }
        if (count > 0) {
            drawDot(canvas, activeDrawable, activePaint, left + currentPosition() * step, cy);
        }
    }

    private void drawDot(Canvas canvas, Drawable drawable, Paint paint, float cx, float cy) {
        if (drawable != null) {
            drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            drawable.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        int width = (int) (getPaddingLeft() + getPaddingRight() + (count > 0 ? (count - 1) * radius * 4 + radius * 2 : 0));
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
