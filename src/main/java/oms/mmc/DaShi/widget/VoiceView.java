/*
 * Draws a three-frame play icon from bitmaps, cycling through the frames while started and showing
 * the last frame when stopped. setStart flips the flag and requests a redraw. While started, each
 * onDraw schedules the next one, so the animation keeps running until the flag is cleared.
 */
package oms.mmc.DaShi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import oms.mmc.DaShi.R;

@NBSInstrumented
public class VoiceView extends View {
    public boolean started = false;
    public Bitmap[] frames = new Bitmap[3];
    /**
     * Index of the frame drawn next, kept between 0 and 2.
     */
    public int frameIndex = 0;
    public Paint paint;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFrames(context);
    }

    public final void loadFrames(Context context) {
        frames[0] = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.dszy_icon_play1);
        frames[1] = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.dszy_icon_play2);
        frames[2] = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.dszy_icon_play3);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public boolean isStart() {
        return started;
    }

    public void setStart(boolean started) {
        this.started = started;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (started) {
            canvas.drawBitmap(frames[frameIndex], 0, 0, paint);
            // Wraps after the last frame, so the indices run 0, 1, 2, 0 with 300 ms between draws.
            if (frameIndex == 2) {
                frameIndex = 0;
            } else {
                frameIndex++;
            }
            postInvalidateDelayed(300);
        } else {
            canvas.drawBitmap(frames[2], 0, 0, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes from the third frame bitmap and ignores the parent's measure specs.
        setMeasuredDimension(frames[2].getWidth(), frames[2].getHeight());
    }
}
