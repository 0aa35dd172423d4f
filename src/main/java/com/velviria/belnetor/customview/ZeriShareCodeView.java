/*
 * Draws the QR-code panel of the calendar share card: a column of date text near the top, and at
 * the bottom a centered caption with the QR image above it and an optional top image above that.
 * The constructor reads size, color, font and image attributes from the HLZeriShareContentItemView
 * styleable and then builds both paints. setData supplies the header string and the content lines
 * and asks for a redraw. onDraw paints the date columns first and the footer second, and each part
 * positions itself only from the view's own size.
 */
package com.velviria.belnetor.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.belnetor.R;
import com.velviria.belnetor.util.TypefaceCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历分享--二维码部分
 *
 */
public class ZeriShareCodeView extends View {

    public ColorStateList textColor = null;
    /**
     * Gap in pixels between the header column and the content column; drawContent shifts the
     * header left of center by half of it.
     */
    public int drawablePadding = 10;
    public String bottomText;
    public int textSize = 15;
    public int bottomTextSize = 15;
    public int bottomTextColor;
    /**
     * Drawn one character per row; while it is empty, drawContent draws nothing.
     */
    public String verticalText = "";
    public TextPaint textPaint;
    public TextPaint bottomTextPaint;
    /**
     * topDrawable comes from android:src and may be null; qrCodeDrawable is always loaded from a
     * resource in the constructor.
     */
    public Drawable topDrawable, qrCodeDrawable;
    /**
     * Entries at indices 1, 3 and 5 are drawn rotated along a path; every other entry is drawn one
     * character per row.
     */
    public List<String> contentLines = new ArrayList<>();
    public Typeface typeface;

    public ZeriShareCodeView(Context context) {
        this(context, null);
    }

    public ZeriShareCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZeriShareCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each read below falls back to a default, which is the field initializer where one is
        // given, so a view built from code with null attrs still gets usable values.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HLZeriShareContentItemView);

        topDrawable = a.getDrawable(R.styleable.HLZeriShareContentItemView_android_src);
        bottomText = (String) a.getText(R.styleable.HLZeriShareContentItemView_android_text);
        textColor = a.getColorStateList(R.styleable.HLZeriShareContentItemView_android_textColor);
        // The fallback is the raw field value of 15, so it is in pixels, not dp.
        textSize = a.getDimensionPixelSize(R.styleable.HLZeriShareContentItemView_android_textSize, textSize);
        drawablePadding = a.getDimensionPixelSize(R.styleable.HLZeriShareContentItemView_android_drawablePadding, 10);
        String fontName = a.getString(R.styleable.HLZeriShareContentItemView_zeri_share_text_face);
        // A null, empty or all-blank font name leaves typeface null, and the paint keeps its
        // default font.
        if (fontName != null && fontName.length() > 0 && fontName.trim().length() > 0) {
            Typeface typeface = TypefaceCache.getTypeface(fontName);
            if (typeface == null) {
                typeface = TypefaceCache.addFont(context, fontName);
            }
            this.typeface = typeface;
        }
        bottomTextSize = a.getDimensionPixelSize(R.styleable.HLZeriShareContentItemView_bottomTextSize, bottomTextSize);
        bottomTextColor = a.getColor(R.styleable.HLZeriShareContentItemView_bottomTextColor, 0xff666666);
        // Recycled only after the last attribute has been read.
        a.recycle();

        if (textColor == null) {
            textColor = ColorStateList.valueOf(0xff333333);
        }
        qrCodeDrawable = getResources().getDrawable(R.drawable.almanac_zeri_share_qrcode);
        // Must run after the attributes are read, because the paints take textSize, typeface and
        // the colors from the fields.
        initPaints();
    }

    public final void initPaints() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        // The color is resolved once, for the drawable state at construction time.
        textPaint.setColor(textColor.getColorForState(getDrawableState(), 0));// Paint 的颜色会根据文字状态改变
        // With RIGHT alignment, the x given to drawText is the right edge of each glyph, so the
        // header column ends exactly at its x.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(textSize);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }

        bottomTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        bottomTextPaint.setColor(bottomTextColor);
        bottomTextPaint.setTextSize(bottomTextSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
        drawFooter(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses only the default measuring, so the drawn text never changes the view's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置竖排文字和内容列表
     */
    public void setData(String vText, List<String> data) {
        // The list is kept as given rather than copied, so later changes to it appear on the next
        // draw.
        verticalText = vText;
        this.contentLines = data;
        invalidate();
    }

    public final void drawFooter(Canvas canvas) {
        // Centers the caption horizontally, using its measured width.
        float x = getWidth() / 2 - bottomTextPaint.measureText(bottomText) / 2;
        // The baseline is placed so the caption's descent ends 15dp above the bottom edge.
        float y = getHeight() - dipTopx(getContext(), 15) - bottomTextPaint.descent();
        canvas.drawText(bottomText, x, y, bottomTextPaint);

        int qcode_size = 0;
        // The QR side is its intrinsic width, capped at 90% of the view width; for example, a
        // width of 400 and an intrinsic width of 500 give 360.
        if (getDrawableC() < getWidth() * 0.9f) {
            qcode_size = getDrawableC();
        } else {
            qcode_size = (int) (getWidth() * 0.9f);
        }

        int l = getWidth() / 2 - qcode_size / 2;
        // ascent() is negative, so the QR image's bottom edge sits 10dp above the top of the
        // caption.
        int b = (int) (y + bottomTextPaint.ascent() - dipTopx(getContext(), 10));
        int t = b - qcode_size;
        int r = l + qcode_size;
        qrCodeDrawable.setBounds(l, t, r, b);
        qrCodeDrawable.draw(canvas);
        if (topDrawable != null) {
            // The top image keeps its intrinsic size, centered horizontally, with its bottom 20dp
            // above the QR image's top.
            l = getWidth() / 2 - topDrawable.getIntrinsicWidth() / 2;
            b = t;
            b -= dipTopx(getContext(), 20);
            t = b - topDrawable.getIntrinsicHeight();
            topDrawable.setBounds(l, t, l + topDrawable.getIntrinsicWidth(), b);
            topDrawable.draw(canvas);
        }
    }

    /**
     * 绘制内容信息
     *
     * @param canvas
     */
    public final void drawContent(Canvas canvas) {
        if (TextUtils.isEmpty(verticalText) || contentLines.size() <= 0) {
            return;
        }
        // The header column's right edge is the horizontal center minus half of drawablePadding.
        int x = getWidth() / 2;
        int space = 5;
        int paddingSpace = drawablePadding / 2;
        x -= paddingSpace;
        // The first baseline is one glyph height below a 20dp margin, so the first character's top
        // lands near that margin.
        int y = dipTopx(getContext(), 20);
        y += getTextWH()[1];
        for (int i = 0; i < verticalText.length(); i++) {
            String txt = String.valueOf(verticalText.charAt(i));
            // The row step is the glyph height plus 5px; with a glyph height of 30, baselines fall
            // at y, y+35 and y+70.
            canvas.drawText(txt, x, y + (getTextWH()[1] + space) * i, textPaint);
        }

        // y is not advanced after the header, so the content column starts level with it; its
        // right edge is the center plus one glyph width, leaving a gap of half the padding.
        x += paddingSpace;
        x += getTextWH()[0];
        int offX = x;
        // offX = x - height + |height - width|; with width 28 and height 30 this gives x - 28.
        offX -= getTextWH()[1];
        int offY = Math.abs(getTextWH()[1] - getTextWH()[0]);
        offX += offY;
        for (int j = 0; j < contentLines.size(); j++) {
            // When the list comes from ZeriShareView.setDate, these indices hold the numeric year,
            // month and day.
            if (j == 1 || j == 3 || j == 5) {
                // The shared path is reset so it holds only this line's segment.
                path.reset();
                String txt = contentLines.get(j);
                // The path runs downward from one glyph height above y, so the text is laid
                // sideways; a vOffset of minus the glyph height moves it one glyph height off the
                // path.
                path.moveTo(offX, y - getTextWH()[1]);
                // y moves down by the text's measured width, so the next line starts below this
                // rotated one.
                y += (int) (textPaint.measureText(txt));
                path.lineTo(offX, y);
                canvas.drawTextOnPath(txt, path, -getTextWH()[1], 0, textPaint);
            } else {
                int len = contentLines.get(j).length();
                String str = contentLines.get(j);
                for (int i = 0; i < len; i++) {
                    String val = String.valueOf(str.charAt(i));
                    canvas.drawText(val, x, y + (getTextWH()[1] + space) * i, textPaint);
                }
                // After a stacked line, y moves down by one row step per character.
                y += (getTextWH()[1] + space) * len;
            }
        }
    }

    /**
     * Rounds to the nearest pixel; for example, 15dp at density 2.75 gives 41.25 + 0.5, which
     * truncates to 41.
     */
    public static int dipTopx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public Path path = new Path();

    /**
     * Returns the bounds width and height of one fixed CJK glyph in textPaint, used as the cell
     * size for all vertical text; it is measured anew on every call.
     */
    private int[] getTextWH() {
        int[] val = new int[2];
        Rect rect = new Rect();
        textPaint.getTextBounds("顺", 0, 1, rect);
        val[0] = rect.right - rect.left;
        val[1] = rect.bottom - rect.top;
        return val;
    }

    /**
     * Returns -1 when there is no QR drawable.
     */
    private int getDrawableC() {
        return qrCodeDrawable != null ? qrCodeDrawable.getIntrinsicWidth() : -1;
    }
}
