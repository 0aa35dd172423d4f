/*
 * Image view that draws a ShengPin message over its image as vertical text: buildText joins a name
 * line and a birthday line with a newline, and drawWrappedText stacks characters downward,
 * starting a new column to the left at each newline or at the bottom margin.
 * setUserShengPinMessage stores the message and redraws; with no message only the image is drawn.
 */
package com.velviria.callerel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;

import oms.mmc.util.CommonUtils;

public class ShengPinView extends ImageView {


    public Context context;
    public ShengPin message;
    public Paint paint = new Paint();

    public ShengPinView(Context context) {
        this(context, null);
        this.context = context;

    }

    public ShengPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The font attribute is optional; when it is empty the paint keeps its default typeface,
        // and the color and 14sp size are set either way.
        TypedArray a = context.obtainStyledAttributes(attrs, oms.mmc.R.styleable.OMSMMCFontText);
        String fontName = a.getString(oms.mmc.R.styleable.OMSMMCFontText_MMCFont);

        if (!CommonUtils.isEmpty(fontName)) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), fontName);
            paint.setTypeface(tf);
        }

        a.recycle();
        paint.setColor(context.getResources().getColor(R.color.cbg_top_layout_title));
        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        paint.setTextSize(fontSize);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        drawContent(canvas);
        canvas.restore();
    }

    public final void drawContent(Canvas c) {
        if (message == null) {
            return;
        }

        getTextWidth();
        String text = buildText(message);
        if (!TextUtils.isEmpty(text)) {
            // Drawing starts 123 pixels from the left and moves leftward, so columns run right to
            // left.
            float startX = 123;
            float startY = 0;
            drawWrappedText(c, text, startX, startY);
        }
    }


    public final void drawWrappedText(Canvas c, String text, float startX, float startY) {
        float x;
        float y;

        x = startX;
        y = startY;
        // Only the first character is measured, and its width is reused as the column step for
        // every later character.
        float lastTextWidth = 0;
        Paint.FontMetrics fm = paint.getFontMetrics();

        String currentChar;
        char[] chars = text.toCharArray();
        for (char aChar : chars) {
            currentChar = String.valueOf(aChar);

            if (lastTextWidth == 0) {
                lastTextWidth = paint.measureText(currentChar);
                x -= lastTextWidth;
            }

            if ("\n".equals(currentChar)) {
                // A newline moves 7 pixels plus one character width left and resets y to 0, so the
                // next character lands at 23.
                x -= (7 + lastTextWidth);
                y = 0;
            } else {
                if (" ".equals(currentChar) || y == 0) {
                    y += 23;
                } else {
                    y += getTextHeight();
                }

                // Passing the height minus one line and 23 pixels wraps to a new column that
                // starts one line height down.
                if (y > (getHeight() - getTextHeight() - 23)) {
                    y = getTextHeight();
                    x -= (7 + lastTextWidth);
                }
                // Subtracting ascent makes y the top of the glyph rather than its baseline.
                c.drawText(currentChar, x, y - fm.ascent, paint);
            }
        }
    }

    private float getTextHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    private float getTextWidth() {
        return paint.measureText("字");
    }

    public final String buildText(ShengPin message) {
        String text = "";
        if (!TextUtils.isEmpty(message.wish_name)) {
            // A newline is added only when text already has content, so a missing name leaves no
            // blank leading column.
            text += (TextUtils.isEmpty(text) ? "" : "\n") + context.getString(R.string.cbg_shengpin_sign_yuanzhu_name) + " " + message.wish_name;
        }
        if (!TextUtils.isEmpty(message.wish_birthday_str)) {
            text += (TextUtils.isEmpty(text) ? "" : "\n") + message.wish_birthday_str;
        }
        return text;
    }

    public void setUserShengPinMessage(ShengPin message) {
        this.message = message;
        invalidate();
    }

    /**
     * 设置大小因子
     */
    public void setFontSize(float sizeFactor) {
        // Multiplies the current size, so calls compound, e.g. 2 then 0.5 returns to the starting
        // size; no redraw is requested.
        paint.setTextSize(paint.getTextSize() * sizeFactor);
    }
}
