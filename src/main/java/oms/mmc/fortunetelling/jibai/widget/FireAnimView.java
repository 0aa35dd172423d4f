package oms.mmc.fortunetelling.jibai.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A candle flame: an orange outer and yellow inner oval that flicker in height while the
 * animation runs.
 */
public class FireAnimView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float flicker = 1f;

    public FireAnimView(Context context) {
        this(context, null);
    }

    public FireAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnim() {
        cacelAnim();
        animator = ValueAnimator.ofFloat(0.85f, 1f);
        animator.setDuration(300);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            flicker = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void cacelAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        flicker = 1f;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cacelAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float top = h * (1f - flicker);
        paint.setColor(Color.rgb(255, 140, 0));
        rect.set(0, top, w, h);
        canvas.drawOval(rect, paint);
        paint.setColor(Color.rgb(255, 230, 80));
        rect.set(w * 0.25f, top + (h - top) * 0.35f, w * 0.75f, h);
        canvas.drawOval(rect, paint);
    }
}
