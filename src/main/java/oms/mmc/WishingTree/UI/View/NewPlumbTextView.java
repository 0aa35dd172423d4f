/*
 * After the TextView draws its own content, draws a fixed string as vertical columns of single
 * characters, placed from right to left. It uses its own Paint, sized 24 at construction and
 * changed by the setTextSize overrides. Each character steps down by the font's line height until
 * the view's bottom forces a new column.
 */
package oms.mmc.WishingTree.UI.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class NewPlumbTextView extends TextView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NewPlumbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24);
    }

    public NewPlumbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(24);
    }
    /**
     * Row step is the full glyph height from ascent to descent, rounded up.
     */
    private float getTextHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (float) Math.ceil(metrics.descent - metrics.ascent);
    }

    private float getTextWidth() {
        String text = "字";
        return paint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setFakeBoldText(false);
        float baseLineY = getPaddingTop();
        String text = "小明早日康复小明早日康复小明早日康复，小明早日康复小明早日康复小明早日康复，小明早日康复小明早日康复小明早日康复一二三四";
        if (!TextUtils.isEmpty(text)) {
            float baseLineX = getWidth();
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float lineWidth = 0;
            float lineSpace = 7;
            char[] chars = text.toCharArray();
            // Column width is taken from the first character only and reused for every column.
            // With a view width of 300 and a 24 px glyph, the first column sits at x 276, and each
            // later column is 31 px (24 plus the 7 px gap) further left.
            for (char comChar : chars) {
                String comCharStr = String.valueOf(comChar);
                if (lineWidth == 0) {
                    lineWidth = paint.measureText(comCharStr);
                    baseLineX -= lineWidth;
                }
                // A newline starts a new column at the top and draws nothing.
                if ("\n".equals(comCharStr)) {
                    baseLineY = getPaddingTop() + 1;
                    baseLineX -= (lineWidth + lineSpace);
                    continue;
                }
                if (baseLineY == 0) {
                    baseLineY = baseLineY + 1;
                } else {
                    baseLineY = baseLineY + getTextHeight();
                }
                int bottomY = getHeight();
                // baseLineY超过规定的高度后，换行显示
                if (baseLineY > bottomY - 2 - getTextHeight()) {
                    baseLineY = getPaddingTop() + 1;
                    baseLineX -= (lineWidth + lineSpace);
                }
                // Subtracting the negative ascent turns baseLineY into the glyph's top edge, so
                // the character hangs below that point.
                canvas.drawText(comCharStr, baseLineX, baseLineY - metrics.ascent, paint);
            }
        }
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        paint.setTextSize(size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        paint.setTextSize(size);
    }
}
