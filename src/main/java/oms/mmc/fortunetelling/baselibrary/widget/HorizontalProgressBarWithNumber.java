/*
 * Draws a horizontal progress bar as a rounded segment filled up to the current progress, followed
 * by a percentage label and an optional extra text. Sizes start as dp/sp defaults, and the
 * constructor then overrides them from XML style attributes before setting up the single shared
 * paint. onMeasure fixes an exact height from the bar and text heights when the parent leaves it
 * open. onSizeChanged stores the width between the paddings, and onDraw places the bar and label
 * from that width and recolors the one paint for each element it draws.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * 带数字的水平ProgressBar
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    public Paint paint = new Paint();

    public int textColor = 0xFFFC00D1;
    /**
     * Field initializers run after the ProgressBar constructor returns, so getResources() is
     * already usable for these conversions.
     */
    public int textSize = spToPx(14);

    //芸程右边字体颜色
    public int extraTextColor = -0x1;
    public int extraTextSize = spToPx(14);

    public String extraText = null;
    /**
     * 字体距离水平进度条的距离
     */
    public int textOffset = dpToPx(10);

    public int reachedBarHeight = dpToPx(2);
    public int reachedColor = 0xFFFC00D1;

    public int unreachedColor = 0x28D2A771;
    public int unreachedBarHeight = dpToPx(2);

    public boolean textVisible = true;

    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(true);
        readStyleAttributes(attrs);
        // This runs after the attributes are read, so measureText in onDraw uses the styled size
        // and not the 14sp default.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    /**
     * Most attributes fall back to the field's current, already converted value. Text color and
     * unreached color fall back to fixed literals instead. Reached color falls back to the text
     * color just resolved, so text color must be read first. Dimensions come back in pixels and
     * are truncated to int.
     */
    public final void readStyleAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.HorizontalProgressBarWithNumber);
        textColor = typedArray.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_color,
                0xFFFC00D1);
        textSize = (int) typedArray.getDimension(
                R.styleable.HorizontalProgressBarWithNumber_progress_text_size,
                textSize);

        reachedColor = typedArray
                .getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
        unreachedColor = typedArray
                .getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, 0x28D2A771);
        reachedBarHeight = (int) typedArray
                .getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
        unreachedBarHeight = (int) typedArray
                .getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
        textOffset = (int) typedArray
                .getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset, textOffset);

        int textVisible = typedArray
                .getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility,
                        0);

        // Any nonzero value of the visibility attribute hides the percentage label; 0 or a missing
        // attribute keeps it shown.
        if (textVisible != 0) {
            this.textVisible = false;
        }

        typedArray.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        // For example, progress 30 of max 100 with contentWidth 300 gives ratio 0.3 and x = 90.
        float radio = getProgress() * 1.0f / getMax();
        float progressPosX = (int) (contentWidth * radio);
        String text = getProgress() + "%";
        float textWidth = paint.measureText(text);
        // ascent is negative, so this is about minus half the text height; drawing at -textHeigth
        // centers the text on the vertical middle set by the translate above.
        float textHeigth = (paint.descent() + paint.ascent()) / 2;

        // Keeps the label inside the content width: at 100% with width 300 and a 40px label, x
        // becomes 260.
        if ((progressPosX + textWidth) > contentWidth) {
            progressPosX = contentWidth - textWidth;
        }

        // The bar stops half the offset before the label and is skipped when that end is not
        // positive, so near 0% no bar is drawn.
        float endX = progressPosX - textOffset / 2;
        if (endX > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(reachedColor);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2);
            // The bar's top sits a third of the view height above the center line, with height
            // reachedBarHeight and a 12px corner radius.
            canvas.drawRoundRect(new RectF(0, -getHeight() / 3, endX,
                    reachedBarHeight - getHeight() / 3), 12, 12, paint);
        }

        if (textVisible) {
            paint.setColor(textColor);
            canvas.drawText(text, progressPosX, -textHeigth, paint);
        }

        if (extraText != null) {
            paint.setColor(extraTextColor);
            // The extra text sits 30px right of the left padding, on the same baseline as the
            // percentage.
            canvas.drawText(extraText, 30, -textHeigth, paint);
        }
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            // Because ascent is negative, this sum is negative, which is why Math.abs is applied
            // below.
            float textHeight = paint.descent() + paint.ascent();
            heightMeasureSpec = MeasureSpec
                    .makeMeasureSpec((int) (getPaddingTop() + getPaddingBottom() + Math.max(
                            Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight))),
                            MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int contentWidth;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw reads this width, so no placement is possible before the first size change.
        contentWidth = w - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Only stores the text, which shows on the next draw.
     */
    public void setYunChengText(String extraText) {
        this.extraText = extraText;
    }

}
