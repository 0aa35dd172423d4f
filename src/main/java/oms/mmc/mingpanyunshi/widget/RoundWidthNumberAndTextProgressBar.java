/*
 * Draws a circular progress ring with the progress number and the unit "分" in its middle, using
 * the paint, bar colours and bar heights it inherits. The constructor makes the progress stroke
 * 2.5 times the background stroke and reads the radius. onDraw paints four layers in order: a wide
 * background ring, the progress arc, a white disc over the inner part of the arc, then the two
 * texts. onMeasure sizes the view from the radius and the thicker stroke and keeps it square. The
 * public size and padding fields are in sp and are read again on every onDraw.
 */
package oms.mmc.mingpanyunshi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import oms.mmc.mingpanyunshi.R;

/**
 * 带居中数值的圆形的进度条
 */

public class RoundWidthNumberAndTextProgressBar extends HorizontalRoundBackgroundProgressBar {

    /**
     * Fully opaque near-white fill for the inner disc.
     */
    private static final int DEFAULT_COLOR_WHITE = 0xFFFEFEFE;
    /**
     * Rebuilt from getProgress() on each onDraw.
     */
    private String text;
    /**
     * 是否显示文字 默认显示
     */
    public boolean isDrawText = true;
    /**
     * 中间分数的大小
     */
    public int text1Size = 40;
    /**
     * 中间单位的大小
     */
    public int text2Size = 24;
    /**
     * 中间文字的大小
     */
    public int centerSize = 15;

    /**
     * 分数离中心的距离
     */
    public int text1Padding = 25;
    /**
     * 单位离中心的距离
     */
    public int text2Padding = 6;

    /**
     * 半径
     */
    private int mRadius = dp2px(30);


    /**
     * 构造方法
     *
     * @param context
     */
    public RoundWidthNumberAndTextProgressBar(Context context) {
        // With null attrs the styled attributes fall back to their defaults, so mRadius stays
        // 30dp.
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public RoundWidthNumberAndTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 需要重新判断一下大小
        mReachedProgressBarHeight = (int) (mUnReachedProgressBarHeight * 2.5f);

        // Overrides mTextSize after the parent constructor has run.
        mTextSize = sp2px(14);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundWidthNumberAndTextProgressBar);
        // getDimension returns pixels, and the int cast truncates them.
        mRadius = (int) ta.getDimension(R.styleable.RoundWidthNumberAndTextProgressBar_yunshi_radius, mRadius);
        ta.recycle();

        // 一般模式
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        // 分数和单位“分”
        text = getProgress() + "";
        // Each half-sum of descent and ascent is negative: it is the offset from the baseline to
        // the text's vertical middle. For example, ascent -40 and descent 10 give -15, so a
        // baseline at mRadius + 15 centres the text.
        mPaint.setTextSize(sp2px(text1Size));
        float textWidth = mPaint.measureText(text);
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;

        mPaint.setTextSize(sp2px(text2Size));
        float text2Width = mPaint.measureText("分");
        float text2Height = (mPaint.descent() + mPaint.ascent()) / 2;


        // Moves the origin inside the padding so that the circle can use (mRadius, mRadius) as its
        // centre; the restore() call at the end undoes this.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // 在画布中心画个圆
        mPaint.setStyle(Paint.Style.STROKE);

        // 画中间圆
        // 设置圆的颜色
        mPaint.setColor(mUnReachedBarColor);
        // 设置圆的宽度
        mPaint.setStrokeWidth(mUnReachedProgressBarHeight * 3);
        // With an unreached height of 4px the reached height is 10, so this ring has radius
        // mRadius + 10 and a stroke of 12, covering mRadius + 4 to mRadius + 16 from the centre.
        canvas.drawCircle(mRadius, mRadius, mRadius + mReachedProgressBarHeight, mPaint);
        // 画进度百分比
        // 设置画的圆的颜色
        mPaint.setColor(mReachedBarColor);
        // 设置圆的宽度
        mPaint.setStrokeWidth(mReachedProgressBarHeight);
        // 用于定义的圆弧的形状和大小的界限

        float sweepAngle = getProgress() * 1.0f / getMax() * 360;
        // The arc starts at 12 o'clock (-90°) and sweeps clockwise; progress 25 of a max of 100
        // gives 90°.
        canvas.drawArc(new RectF(0, 0, mRadius * 2, mRadius * 2), -90, sweepAngle, false, mPaint);

        // 白色内圆
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(DEFAULT_COLOR_WHITE);
        // Drawn after the arc, this disc hides the inner half of the arc's stroke, which is
        // centred on mRadius, so only the outer part of the arc shows.
        canvas.drawCircle(mRadius, mRadius, mRadius - dp2px(1), mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mReachedBarColor);
        mPaint.setTextSize(sp2px(text1Size));
        // 在边框中央写字，因为写字是从左下角开始写起，所以字体长度的一半
        canvas.drawText(text, mRadius - textWidth / 2 - sp2px(text1Padding), (mRadius - textHeight) * 1.1f, mPaint);

        mPaint.setTextSize(sp2px(text2Size));
        // The unit sits right of the centre by half its width plus text2Padding, with its baseline
        // 4sp below its vertical centre.
        canvas.drawText("分", mRadius + text2Width / 2 + sp2px(text2Padding), mRadius - text2Height + sp2px(4), mPaint);

        // 是否画中心文字
        if (isDrawText) {
            String daifen = getContext().getResources().getString(R.string.dramevex_destiny_analyze_score);
            mPaint.measureText(daifen);
            mPaint.descent();
            mPaint.ascent();
            mPaint.setColor(mReachedBarColor);
            mPaint.setTextSize(sp2px(centerSize));
        }
        canvas.restore();
    }

    /**
     * 重写测量大小的回调
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // 获得绘制最大的区域
        int maxHandler = Math.max(mReachedProgressBarHeight, mUnReachedProgressBarHeight);

        if (heightMode != MeasureSpec.EXACTLY) {
            // Diameter plus padding plus the thicker stroke; for example, radius 90, stroke 10 and
            // no padding give 190.
            int exceptHeight = getPaddingTop() + getPaddingBottom() + mRadius * 2 + maxHandler;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(exceptHeight, MeasureSpec.EXACTLY);
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            int exceptWidth = getPaddingLeft() + getPaddingRight() + mRadius * 2 + maxHandler;
            MeasureSpec.makeMeasureSpec(exceptWidth, MeasureSpec.EXACTLY);
        }

        // 宽高都使用高度的测量规格，保持正方形
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置中间文字的大小
     *
     * @param centerSize
     */
    public void setCenterSize(int centerSize) {
        // In sp; it is converted with sp2px when used.
        this.centerSize = centerSize;

    }

    /**
     * 是否绘制中心文字
     *
     * @param isDrawText false 不画中心文字，true为画
     */
    public void setDrawText(boolean isDrawText) {
        this.isDrawText = isDrawText;
    }

    /**
     * 设置进度文字之间的偏移量
     */
    public void setTextPadding(int text1Padding, int text2Padding) {
        // Both are in sp: text1Padding moves the number left and text2Padding moves the unit
        // right.
        this.text1Padding = text1Padding;
        this.text2Padding = text2Padding;
    }

    /**
     * 设置进度文字的大小
     */
    public void setTextSize(int text1Size, int text2Size) {
        // Font sizes in sp for the number and for the unit.
        this.text1Size = text1Size;
        this.text2Size = text2Size;
    }
}
