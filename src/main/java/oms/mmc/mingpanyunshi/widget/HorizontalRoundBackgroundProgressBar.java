/*
 * Draws a horizontal progress bar as two rounded rectangles: a full-width track, and a filled part
 * sized by progress/max, with an optional label drawn over its left end. The constructor reads
 * colours and sizes from XML attributes and falls back to the dp/sp defaults set in the field
 * initializers. onMeasure picks a height when none is fixed, and onSizeChanged stores the drawable
 * width that onDraw scales progress against. Every shape is drawn with one shared Paint whose
 * colour is reset before each use.
 */
package oms.mmc.mingpanyunshi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import oms.mmc.mingpanyunshi.R;

public class HorizontalRoundBackgroundProgressBar
        extends ProgressBar
{

    protected Paint mPaint = new Paint();
    /**
     * Value of the text-visibility attribute that keeps mIfDrawText true; any other value turns it
     * off.
     */
    protected static final int VISIBLE = 0x00000000;


    /**
     * 字体颜色
     */
    protected int mTextColor = 0xFFFC00D1;
    /**
     * 字体大小
     */
    protected int mTextSize = sp2px( 14 );
    //起始运程颜色
    protected int mYCTextColor = 0xFFFFFFFF;
    /**
     * 起始运程的大小
     */
    protected int mYCTextSize = sp2px( 14 );
    /**
     * 起始运程的文字
     */
    protected String mYCText = null;

    /**
     * 默认的Text偏移距离
     */
    private static final int DEFAULT_SIZE_TEXT_OFFSET = 10;

    /**
     * 文字与进度条之间的偏移距离
     */
    protected int mTextOffset = dp2px( DEFAULT_SIZE_TEXT_OFFSET );

    /**
     * Width minus horizontal padding, set in onSizeChanged; it is zero before the first layout, so
     * the bars have no width until then.
     */
    protected int mRealWidth;

    // 2dp
    private static final int DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2;
    /**
     * onDraw uses this height for both the track and the filled part; the unreached height is only
     * used in onMeasure.
     */
    protected int mReachedProgressBarHeight = dp2px( DEFAULT_HEIGHT_REACHED_PROGRESS_BAR );
    protected int mReachedBarColor = DEFAULT_TEXT_COLOR;

    private static final int DEFAULT_COLOR_UNREACHED_COLOR = 0x28D2A771;
    protected int mUnReachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;
    // 2dp
    private static final int DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR = 2;
    protected int mUnReachedProgressBarHeight = dp2px( DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR );

    // 14sp
    private static final int DEFAULT_TEXT_SIZE = 14;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;

    /**
     * Corner radius used for both the x and y radii of each rounded rectangle.
     */
    private int mCorners = dp2px( 4 );

    protected boolean mIfDrawText = true;//是否显示进度值

    public HorizontalRoundBackgroundProgressBar(Context context, AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public HorizontalRoundBackgroundProgressBar(Context context, AttributeSet attrs,
                                                int defStyle) {
        super( context, attrs, defStyle );
        setHorizontalScrollBarEnabled( true );
        // load styled attributes.
        obtainStyledAttributes( attrs );
        mPaint.setTextSize( mTextSize );
        mPaint.setColor( mTextColor );
    }

    /**
     * get the styled attributes
     *
     * @param attrs
     */
    private void obtainStyledAttributes(AttributeSet attrs) {

        // Each getter passes the field's current value as its default, so any attribute left out
        // keeps the dp/sp default set by the field initializers.
        final TypedArray attributes = getContext().obtainStyledAttributes( attrs,
                R.styleable.HorizontalRoundBackgroundProgressBar );

        mTextColor = attributes.getColor(
                R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_text_color,
                DEFAULT_TEXT_COLOR );
        mTextSize = (int) attributes.getDimension(
                R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_text_size, mTextSize );

        // The reached colour falls back to the text colour just read, not to a constant.
        mReachedBarColor = attributes
                .getColor(
                        R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_reached_color,
                        mTextColor );
        mUnReachedBarColor = attributes
                .getColor(
                        R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_unreached_color,
                        DEFAULT_COLOR_UNREACHED_COLOR );
        mReachedProgressBarHeight = (int) attributes
                .getDimension(
                        R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_reached_bar_height,
                        mReachedProgressBarHeight );

        mUnReachedProgressBarHeight = (int) attributes
                .getDimension(
                        R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_unreached_bar_height,
                        mUnReachedProgressBarHeight );

        mTextOffset = (int)attributes.getDimension(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_text_offset, mTextOffset);


        int textVisible = attributes
                .getInt(
                        R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_text_visibility,
                        VISIBLE );
        if (textVisible != VISIBLE) {
            mIfDrawText = false;
        }

        mCorners = (int) attributes.getDimension( R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_corners, mCorners );

        // The TypedArray goes back to the framework here and must not be read afterwards.
        attributes.recycle();
    }

    /**
     * The int cast truncates; for example, 2dp at density 2.75 is 5.5px and becomes 5.
     */
    protected int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics() );
    }

    protected int sp2px(int spValue) {
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, spValue,
                getResources().getDisplayMetrics() );
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the left padding edge and the vertical centre, so every y value
        // below is an offset from the middle.
        canvas.translate( getPaddingLeft(), getHeight() / 2 );

        // Multiplying by 1.0f avoids integer division; progress 40, max 100 and mRealWidth 200
        // give progressx 80.
        float a = getProgress() * 1.0f / getMax();
        int progressx = (int) (a * mRealWidth);

        String text = getProgress() + "%";

        // ascent is negative, so this average is negative, and using -textHeight as the baseline
        // centres the label on the middle line.
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;

        mPaint.setStrokeWidth( 2 );
        mPaint.setStyle( Paint.Style.FILL );

        // draw unreach bar
        mPaint.setColor( mUnReachedBarColor );
        mPaint.setAntiAlias( true );//抗锯齿
        // The top sits height/3 above the centre (integer division) and the bar is
        // mReachedProgressBarHeight thick; a height of 30 and a bar of 6px span -10 to -4, that is
        // 5 to 11px from the top.
        canvas.drawRoundRect( new RectF( 0, -getHeight() / 3, mRealWidth, mReachedProgressBarHeight
                - getHeight() / 3 ), mCorners, mCorners, mPaint );

        // Skipped at zero progress, so no zero-width rounded rectangle is drawn over the track.
        if (progressx > 0) {
            // draw reach bar
            mPaint.setStyle( Paint.Style.FILL );
            mPaint.setColor( mReachedBarColor );
            mPaint.setAntiAlias( true );//抗锯齿
            mPaint.setStrokeWidth( 2 );
            canvas.drawRoundRect( new RectF( 0, -getHeight() / 3, progressx, mReachedProgressBarHeight
                    - getHeight() / 3 ), mCorners, mCorners, mPaint );
        }

        // The label set through setYunChengText is drawn 30px in from the padding edge, on top of
        // both bars, in mYCTextColor.
        if (mYCText != null) {
            mPaint.setColor( mYCTextColor );
            canvas.drawText( mYCText, 30, -textHeight, mPaint );
        }

        // Undoes the translate so the canvas is handed back as it was received.
        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度非精确值时，按进度条与文字的高度测量
        if (MeasureSpec.getMode( heightMeasureSpec ) != MeasureSpec.EXACTLY) {
            // Height is the larger of the thicker bar and |ascent + descent| at the paint's text
            // size, plus vertical padding; bars of 6px and 3px with a text value of 10 give 10
            // plus top and bottom padding.
            float textHeight = mPaint.descent() + mPaint.ascent();
            float maxHeight = Math.max( mReachedProgressBarHeight, mUnReachedProgressBarHeight );
            int heightSize = (int) (Math.max( maxHeight, Math.abs( textHeight ) ) + getPaddingTop() + getPaddingBottom());
            // Forced to EXACTLY so the superclass keeps this computed height instead of measuring
            // its own.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec( heightSize, MeasureSpec.EXACTLY );
        }
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged( w, h, oldw, oldh );
        // onDraw scales progress against this width and uses it as the track's length.
        mRealWidth = w - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Only stores the label and does not invalidate, so the new text appears at the next redraw.
     */
    public void setYunChengText(String text) {
        mYCText = text;
    }
}
