/*
 * Horizontal progress bar drawn entirely in onDraw: a rounded track across barWidth, a rounded
 * fill proportional to progress over max, and an optional label set through setYunChengText.
 * Colors, sizes, text offset and corner radius start from the field defaults, and loadAttributes
 * overrides them from XML attributes during construction. onSizeChanged derives barWidth from the
 * view width minus horizontal padding. When the parent gives no exact height, onMeasure sizes the
 * height from the bar heights and text metrics. One Paint serves track, fill and text, so each
 * drawing step sets its color before use.
 */
package oms.mmc.fortunetelling.corelibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import oms.mmc.fortunetelling.corelibrary.R;

public class HorizontalRoundBackgroundProgressBar extends ProgressBar {

    public Paint paint = new Paint();

    public int progressTextColor = 0xfffc00d1;

    public int yunChengTextColor = 0xffffffff;

    /**
     * Field initializers run after the superclass constructor returns, so getResources is already
     * available to spToPx and dipToPx here.
     */
    public int progressTextSize = spToPx(14);

    public String yunChengText = null;

    public int progressTextOffset = dipToPx(10);

    public int reachedBarHeight = dipToPx(2);//dp 显示进度的进度条高度

    public int reachedColor = 0xfffc00d1;

    public int unreachedColor = 0x28d2a771;

    public int unreachedBarHeight = dipToPx(2);//未显示进度的进度条高度

    public int cornerRadius = dipToPx(4);//进度条圆角半径

    public boolean textVisible = true;

    public int secondaryTextSize = spToPx(14);

    public int barWidth;


    public HorizontalRoundBackgroundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRoundBackgroundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(true);
        loadAttributes(attrs);

        paint.setTextSize(progressTextSize);
        paint.setColor(progressTextColor);
    }

  /*一下为辅助方法，主要用于转换dp,sp单位*/

    public int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources()
                .getDisplayMetrics());
    }

    public final void loadAttributes(AttributeSet attrs) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.HorizontalRoundBackgroundProgressBar);
        progressTextColor = attributes
                .getColor(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_text_color,
                        progressTextColor);
        progressTextSize = (int) attributes
                .getDimension(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_text_size,
                        progressTextSize);

        // Without this attribute the fill falls back to the progressTextColor just loaded,
        // possibly from XML, rather than to the reachedColor field's default.
        reachedColor = attributes
                .getColor(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_reached_color,
                        progressTextColor);
        unreachedColor = attributes
                .getColor(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_unreached_color,
                        unreachedColor);
        reachedBarHeight = (int) attributes
                .getDimension(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_reached_bar_height,
                        reachedBarHeight);
        unreachedBarHeight = (int) attributes
                .getDimension(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_unreached_bar_height,
                        unreachedBarHeight);
        progressTextOffset = (int) attributes
                .getDimension(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_text_offset,
                        progressTextOffset);

        int textVisible = attributes
                .getInt(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_text_visibility,
                        0);
        // Any non-zero attribute value clears textVisible; the default 0 leaves it true.
        if (textVisible != 0) {
            this.textVisible = false;
        }
        cornerRadius = (int) attributes.getDimension(R.styleable.HorizontalRoundBackgroundProgressBar_yunshi_progress_corners,cornerRadius);
        // Returns the TypedArray to the framework, so all values must be read before this call.
        attributes.recycle();
    }

    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources()
                .getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Saved so the translation below is undone by restore at the end of the draw.
        canvas.save();

        // 居中
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        // draw reached bar
        float radio = getProgress() * 1.0f / getMax();

        // Example: barWidth 300, progress 40 and max 100 give radio 0.4 and a fill ending at x
        // 120. With max 0 and progress 0 the float division gives NaN, which the int cast turns
        // into 0, so no fill is drawn.
        float progressReachedX = (int) (barWidth * radio);

        int text = getProgress();

        // ascent is negative and descent positive, so negating their average moves the baseline
        // down far enough to center the label on the midline the canvas was translated to.
        float textY = (paint.descent() + paint.ascent()) / 2;

        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(unreachedColor);
        paint.setAntiAlias(true);

        // Track and fill both span from -height/3 to reachedBarHeight - height/3 around the
        // midline, using integer division; height 30 and bar height 6 place the bar from y 5 to y
        // 11 of the view. The track also uses reachedBarHeight, not unreachedBarHeight.
        RectF backBar = new RectF(0F, -getHeight()/3, barWidth, reachedBarHeight-getHeight()/3);
        canvas.drawRoundRect(backBar, cornerRadius, cornerRadius, paint);

        // Skips the fill at zero progress so no zero-width rounded rectangle is drawn.
        if (progressReachedX > 0F){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(reachedColor);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2);
            RectF topBar = new RectF(0, -getHeight()/3, progressReachedX, reachedBarHeight - getHeight()/3);
            canvas.drawRoundRect(topBar, cornerRadius, cornerRadius, paint);
        }
        // draw text
        if (yunChengText!=null) {
            // Reset here because the shared paint still holds the fill or track color; the label
            // starts 30 px right of the left padding.
            paint.setColor(yunChengTextColor);
            canvas.drawText(yunChengText, 30, -(textY), paint);
        }
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only an exact parent height is kept. Otherwise the height becomes vertical padding plus
        // the largest of the two bar heights and |ascent + descent|; padding 4 + 4 with bar
        // heights 2 and 6 and |ascent + descent| of 10 gives 18.
        if (hSpecMode != MeasureSpec.EXACTLY) {
            float textHeight = (paint.descent() + paint.ascent());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight))), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change barWidth is 0, so neither bar has any width.
        barWidth = w - getPaddingRight() - getPaddingLeft();
    }

    public void setYunChengText(String yunChengText) {
        // Does not call invalidate, so the new label appears only at the next redraw.
        this.yunChengText = yunChengText;
    }
}
