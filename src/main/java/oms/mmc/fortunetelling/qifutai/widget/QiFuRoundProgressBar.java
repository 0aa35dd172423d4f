/*
 * Draws a circular day-progress dial: a translucent grey disc, a pie wedge that grows by 4 degrees
 * per day of progress and is split into twelve colored 30-degree bands starting at twelve o'clock,
 * and colored day labels from 7 to 81 around the rim. The constructor reads the radius attribute
 * and configures the paint inherited from the base progress bar. onMeasure sizes the view to hold
 * the dial and its labels when no exact size is given. onDraw reuses that one paint, resetting
 * style, color and text size before each step.
 */
package oms.mmc.fortunetelling.qifutai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import oms.mmc.fortunetelling.baselibrary.widget.HorizontalProgressBarWithNumber;
import oms.mmc.dramevex.plug.R;

public class QiFuRoundProgressBar extends HorizontalProgressBarWithNumber {
    /**
     * 半径
     */
    private int radius = dp2px(60);

    private String sevenDayLabel = "7天";
    private String progressText1;
    private String progressText2;

    public QiFuRoundProgressBar(Context context) {
        this(context, null);
    }

    public QiFuRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The reached height becomes 2.5 times the unreached one, so for non-negative heights the
        // max taken in onMeasure is this value.
        mReachedProgressBarHeight = (int) (mUnReachedProgressBarHeight * 2.5f);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
        // getDimension returns pixels as a float, truncated here; without the attribute the 60dp
        // default is kept.
        radius = (int) mTypedArray.getDimension(R.styleable.RoundProgressBarWidthNumber_radius, radius);

        mTypedArray.recycle();
        mTextSize = sp2px(14);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true); // 消除锯齿
        mPaint.setDither(true); // 抗抖动
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        progressText1 = context.getString(R.string.dramevex_progress_text1);
        progressText2 = context.getString(R.string.dramevex_progress_text2);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float textWidth = mPaint.measureText(sevenDayLabel); // 计算文字长度
        float textHeight = (mPaint.descent() + mPaint.ascent()); // 计算文字高度
        canvas.save();
        // After this translate, all drawing coordinates start at the padded origin; restore at the
        // end undoes it.
        canvas.translate(getPaddingLeft(), getPaddingTop());

        /**
         * 画圆形背景色
         * */
        mPaint.setStyle(Paint.Style.FILL); // 设置实心
        mPaint.setColor(0xaacccccc);
        // The dial's bounding box starts at (28sp, 24sp), leaving left and top room for labels;
        // the arcs below reuse the same box.
        canvas.drawCircle(sp2px(28) + radius, sp2px(24) + radius, radius, mPaint); // 画出圆
        /**
         * 画圆圈进度
         */
        mPaint.setStyle(Paint.Style.FILL); // 设置实心
        // 进度换算成角度，每天4度，81天及以上为整圆
        int progress = getProgress() >= 81 ? 360 : (getProgress() * 4);
        // An angle of -90 is twelve o'clock; the white 2-degree wedges sit at the start of each of
        // the twelve 30-degree bands.
        for (int i = 0; i < 12; i++) {

            mPaint.setColor(Color.WHITE);//先画白色的小圆弧。

            canvas.drawArc(new RectF(sp2px(28), sp2px(24), radius * 2 + sp2px(28),
                    radius * 2 + sp2px(24)), i * 30 - 90, 2, true, mPaint);
        }
        // Band i starts at i*30-90 and sweeps all remaining progress, so later bands paint over
        // earlier ones and each visible band keeps its own color. For 20 days progress is 80: band
        // 0 sweeps 80, band 1 sweeps 50 from -60, band 2 sweeps 20 from -30, then the loop stops
        // since 80 <= 90. Zero progress draws a zero sweep and stops at once.
        for (int i = 0; i < 12; i++) {
            mPaint.setColor((i == 0 ? 0xff26cab5 : (i == 1 ? 0xff46d395 : (i == 2 ? 0xff44e17f : (i == 3 ? 0xff8be447 : (i == 4 ? 0xffa6ee31 : (i == 5 ? 0xffdfea3d : (i == 6 ? 0xfff3cb41 : (i == 7 ? 0xfff79b27 : (i == 8 ? 0xfff37d26 : (i == 9 ? 0xffea5734 : (i == 10 ? 0xffe93c3c : 0xffe84e6b))))))))))));

            int offsetAngle = i * 30 - 90;

            // At 360 (81 days or more) the loop reaches band 11, whose sweep of 30 closes the
            // circle; 80 days gives only 320.
            int sweepAngle = progress <= 30 ? progress : (progress - i * 30);
            if (progress <= (i + 1) * 30) {
                canvas.drawArc(new RectF(sp2px(28), sp2px(24), radius * 2 + sp2px(28), radius * 2 + sp2px(24)), offsetAngle, sweepAngle, true, mPaint);
                break;
            } else {
                canvas.drawArc(new RectF(sp2px(28), sp2px(24), radius * 2 + sp2px(28), radius * 2 + sp2px(24)), offsetAngle, sweepAngle, true, mPaint);
            }
        }
        /**
         * 画**天数字
         */
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(sp2px(14));


        // Each label uses the color of the band with the same index, from 7 as band 0 to 81 as
        // band 11; coordinates are text baselines.
        mPaint.setColor(0xff26cab5);
        canvas.drawText("7天", radius + sp2px(32), sp2px(18), mPaint);

        mPaint.setColor(0xff46d395);
        canvas.drawText("14天", radius * 2 + sp2px(6), sp2px(38), mPaint);

        mPaint.setColor(0xff44e17f);
        canvas.drawText("21天", radius * 2 + sp2px(28), radius + sp2px(8), mPaint);

        mPaint.setColor(0xff8be447);
        canvas.drawText("28天", radius * 2 + sp2px(28), radius + sp2px(44), mPaint);

        mPaint.setColor(0xffa6ee31);
        canvas.drawText("35天", radius * 2 + sp2px(12), radius * 2 + sp2px(16), mPaint);

        mPaint.setColor(0xffdfea3d);
        canvas.drawText("42天", radius + sp2px(32), radius * 2 + sp2px(40), mPaint);

        mPaint.setColor(0xffe84e6b);
        canvas.drawText("81天", radius - sp2px(10), sp2px(18), mPaint);

        mPaint.setColor(0xffe93c3c);
        canvas.drawText("77天", sp2px(16), sp2px(38), mPaint);

        mPaint.setColor(0xffea5734);
        canvas.drawText("70天", 0, radius + sp2px(8), mPaint);

        mPaint.setColor(0xfff37d26);
        canvas.drawText("63天", 0, radius + sp2px(44), mPaint);

        mPaint.setColor(0xfff79b27);
        canvas.drawText("56天", sp2px(10), radius * 2 + sp2px(16), mPaint);

        mPaint.setColor(0xfff3cb41);
        canvas.drawText("49天", radius - sp2px(10), radius * 2 + sp2px(40), mPaint);

        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int ratio = Math.max(mReachedProgressBarHeight, mUnReachedProgressBarHeight);
        // Margins around the circle taken by the day labels drawn in onDraw.
        mPaint.setTextSize(sp2px(14));
        // Text size is set first because measureText depends on it; right-side labels start at
        // 2r+28sp, so the margin is 28sp plus one label's width.
        int labelWidth = (int) Math.ceil(sp2px(28) + mPaint.measureText("28天"));
        // Bottom labels have their baseline at 2r+40sp, so the descent is added to keep them
        // inside.
        int labelHeight = (int) Math.ceil(sp2px(40) + mPaint.descent());
        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height, the size is the diameter plus padding plus the thicker bar
            // height plus the label margins.
            int exceptHeight = getPaddingTop() + getPaddingBottom() + radius
                    * 2 + ratio + labelHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(exceptHeight,
                    MeasureSpec.EXACTLY);
        }

        // Width follows the same rule as height, using the label width as the margin.
        if (widthMode != MeasureSpec.EXACTLY) {
            int exceptWidth = getPaddingLeft() + getPaddingRight() + radius
                    * 2 + ratio + labelWidth;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(exceptWidth,
                    MeasureSpec.EXACTLY);
        }
        // 宽高分别使用各自的测量规格
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
