/*
 * Draws progress as a ring with the score and the character 分 centred inside, reusing the paint,
 * colours and bar heights of its parent class. The constructor thickens the reached stroke and
 * reads the radius. onDraw paints an outer ring, a progress arc from the top, a near-white disc
 * over the middle, then the text. onMeasure sizes any dimension not given exactly to fit the
 * circle.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * 带数字的圆形进度条
 */
public class RoundProgressBarWidthNumber extends HorizontalProgressBarWithNumber {

    public int radius = dpToPx(30);
    public String progressText1, progressText2;
    public String progressValue;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The reached stroke is 2.5 times the unreached one, truncated: an unreached height of 2
        // gives 5.
        reachedBarHeight = (int) (unreachedBarHeight * 2.5f);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
        // The radius attribute overrides the 30dp default; the array is recycled right after
        // reading.
        radius = (int) typedArray.getDimension(R.styleable.RoundProgressBarWidthNumber_radius, radius);
        typedArray.recycle();
        textSize = spToPx(14);

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);//消除锯齿
        paint.setDither(true); // 防抖动
        paint.setStrokeCap(Paint.Cap.SQUARE);

        progressText1 = context.getString(R.string.dramevex_progress_text1);
        progressText2 = context.getString(R.string.dramevex_progress_text2);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        progressValue = getProgress() + "";
        // The number is measured at the 52sp size it is drawn with; the other texts at 24sp.
        paint.setTextSize(spToPx(52));
        float textWidth = paint.measureText(progressValue);
        // Half of descent plus ascent is negative, so using radius minus it as a baseline puts the
        // text's vertical middle near the circle centre.
        float mTextHeight = (paint.descent() + paint.ascent()) / 2;
        paint.setTextSize(spToPx(24));
        float mTextWidth1 = paint.measureText(progressText1);
        float mTextWidth2 = paint.measureText(progressText2);
        float mTextWidth3 = paint.measureText("分");


        canvas.save();
        // Padding is applied by shifting the canvas, so every coordinate below is relative to the
        // top-left of the circle; restore undoes the shift.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(unreachedColor);
//        定义画外圆的画笔
        paint.setStrokeWidth(unreachedBarHeight * 3);
        canvas.drawCircle(radius , radius , radius + reachedBarHeight , paint);

        //定义画内弧的画笔

        paint.setColor(reachedColor);
        paint.setStrokeWidth(reachedBarHeight);
        // The sweep is the progress fraction of a full turn, starting at -90 degrees (twelve
        // o'clock) and running clockwise: progress 25 of max 100 gives 90 degrees, ending at three
        // o'clock.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;
        RectF oval = new RectF(0, 0, radius * 2, radius * 2);
        canvas.drawArc(oval, -90, sweepAngle, false, paint);

        //定义画圆周圆的画笔

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xfffefefe);
        // Drawn after the ring and arc, this disc covers any part of their strokes lying more than
        // 1dp inside the radius.
        canvas.drawCircle(radius, radius, radius - dpToPx(1), paint);

        //动态绘制分数字样的画笔

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(reachedColor);
        paint.setTextSize(spToPx(52));
        // The number is shifted 25sp left of centre and its baseline set 10% lower, leaving room
        // for 分 drawn to the right of centre.
        canvas.drawText(progressValue, radius - textWidth / 2 - spToPx(25), 1.1f * (radius - mTextHeight), paint);

        paint.setTextSize(spToPx(24));
        canvas.drawText("分", radius + mTextWidth3 / 2 + spToPx(6), radius - mTextHeight,
                paint);

        canvas.restore();
    }


    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec);
        int lineHeight = Math.max(reachedBarHeight, unreachedBarHeight);
        if (height != MeasureSpec.EXACTLY) {
            // Height becomes padding plus the diameter plus the thicker bar: radius 90px, zero
            // padding and bars of 2 and 5 give 185px.
            int exceptHeight = getPaddingTop() + getPaddingBottom() + radius * 2 + lineHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(exceptHeight, MeasureSpec.EXACTLY);
        }
        if (width != MeasureSpec.EXACTLY) {
            int exceptWidth = getPaddingLeft() + getPaddingRight() + radius * 2 + lineHeight;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(exceptWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
