/*
 * Draws one row of the share card: on the left an icon with its title printed over it, to its
 * right a wrapped block of content text, and optionally a divider along the bottom. The
 * constructor reads styling from the shared attribute set and then initPaints builds the title,
 * content and line paints. Each setter changes one input and requests both a layout and a redraw.
 * measureContentHeight builds a StaticLayout for the measured width and stores it in
 * contentLayout, and onDraw draws whatever layout the latest measure pass left there. When the
 * height is not fixed, it is the larger of the icon's width and the content height, plus vertical
 * padding.
 */
package com.velviria.belnetor.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.belnetor.R;
import com.velviria.belnetor.util.TypefaceCache;

/**
 * 日历分享--
 *
 */
public class ZeriShareContentItemView extends View {

    public ColorStateList textColor = null;
    public int textSize = 15;
    public int drawablePadding = 0;
    public String text;
    public TextPaint textPaint;

    public float sizeRatio = 666f / 1000;
    public String content = "";
    public int bottomTextColor;
    /**
     * Pixel size of the content text, read from the bottomTextSize attribute.
     */
    public int contentSize = 15;
    public Paint linePaint;
    public Drawable drawable;
    /**
     * Added to both the icon's width and height, which enlarges its drawn bounds.
     */
    public int drawableMargin = 0;
    /**
     * Used both as the divider's stroke width and as its offset from the bottom edge.
     */
    public int lineWidth = 3;
    /**
     * Rebuilt in measureContentHeight; it is null while content is empty.
     */
    public StaticLayout contentLayout;
    public TextPaint contentPaint;
    public boolean showLine = true;
    public Typeface typeface;

    public ZeriShareContentItemView(Context context) {
        this(context, null);
    }

    public ZeriShareContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZeriShareContentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HLZeriShareContentItemView);

        drawable = a.getDrawable(R.styleable.HLZeriShareContentItemView_android_src);
        text = (String) a.getText(R.styleable.HLZeriShareContentItemView_android_text);
        textColor = a.getColorStateList(R.styleable.HLZeriShareContentItemView_android_textColor);
        textSize = a.getDimensionPixelSize(R.styleable.HLZeriShareContentItemView_android_textSize, textSize);
        drawablePadding = a.getDimensionPixelSize(R.styleable.HLZeriShareContentItemView_android_drawablePadding, 0);

        String fontName = a.getString(R.styleable.HLZeriShareContentItemView_zeri_share_text_face);
        if (fontName != null && fontName.length() > 0 && fontName.trim().length() > 0) {
            Typeface typeface = TypefaceCache.getTypeface(fontName);
            if (typeface == null) {
                typeface = TypefaceCache.addFont(context, fontName);
            }
            this.typeface = typeface;
        }

        // The content text reuses the bottom-text size and color attributes.
        contentSize = a.getDimensionPixelSize(R.styleable.HLZeriShareContentItemView_bottomTextSize, contentSize);
        bottomTextColor = a.getColor(R.styleable.HLZeriShareContentItemView_bottomTextColor, 0xff666666);
        a.recycle();

        if (textColor == null) {
            textColor = ColorStateList.valueOf(0xff333333);
        }
        initPaints();
    }

    public final void initPaints() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        // Resolved once, for the drawable state at construction time.
        textPaint.setColor(textColor.getColorForState(getDrawableState(), 0));// Paint 的颜色会根据文字状态改变
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setTextSize(textSize);
        contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        contentPaint.setColor(bottomTextColor);
        contentPaint.setTextSize(contentSize);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        linePaint.setColor(0xffC69B6F);
        // The divider's stroke width comes from lineWidth as it stands when the paints are built.
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int l = getPaddingLeft();
        // The icon is vertically centered at the left padding, sized to its intrinsic size plus
        // drawableMargin.
        int t = getHeight() / 2 - (getDrawableHeight() + drawableMargin) / 2;
        int r = l + getDrawableWidth() + drawableMargin;
        int b = t + getDrawableHeight() + drawableMargin;
        drawable.setBounds(l, t, r, b);
        drawable.draw(canvas);
        int cx = (l + r) / 2;
        int cy = (t + b) / 2;
        // A title longer than three characters is split after its second character; for example,
        // "ABCDE" becomes "AB" above the center and "CDE" below, both centered on the icon.
        if (text.length() > 3) {
            String text1 = text.substring(0, 2);
            String text2 = text.substring(2);
            canvas.drawText(text1, centerX(cx, text1), baselineY(cy, 1), textPaint);
            canvas.drawText(text2, centerX(cx, text2), baselineY(cy, 2), textPaint);
        } else {
            // A short title is drawn as a single line centered on the icon.
            canvas.drawText(text, centerX(cx, text), baselineY(cy, 0), textPaint);
        }

        if (contentLayout != null) {
            canvas.save();
            // The content is placed drawablePadding to the right of the icon and vertically
            // centered; save and restore undo the translation.
            canvas.translate(r + drawablePadding, (getHeight() / 2 - contentLayout.getHeight() / 2));
            contentLayout.draw(canvas);
            canvas.restore();
        }
        if (showLine) {
            // The divider's y is lineWidth above the bottom edge, and it spans the full width.
            canvas.drawLine(0, getHeight() - lineWidth, getWidth(), getHeight() - lineWidth, linePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is derived from the resolved pixel width, which is passed on as the first
        // argument of measureHeight.
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = measureHeight(w, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    public final int measureHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int result;
        int specMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // An exact height still builds the content layout, so onDraw has one.
        if (specMode == View.MeasureSpec.EXACTLY) {
            // still builds the content layout for the given width
            measureContentHeight(widthMeasureSpec);
            result = specSize;
        } else {
            // Otherwise the height is the content height plus top and bottom padding, capped by
            // the spec size under AT_MOST.
            result = (int) (getPaddingTop() + getPaddingBottom() + measureContentHeight(widthMeasureSpec));
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public final float measureContentHeight(int dw) {
        int len = text.length();
        float w = textPaint.measureText(text);
        float h = textPaint.descent() - textPaint.ascent();
        if (len > 3) {
            w = w / len * 2;
            h = h * 2;
        }
        int dww = getDrawableWidth();
        double t = Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2));
        // The minimum height starts from the icon's intrinsic width.
        int dwh = getDrawableWidth();

        // If content is non-empty but the width is 0, the previous layout is kept.
        if (!TextUtils.isEmpty(content) && dw > 0) {
            // The wrap width is the given width minus the icon width, drawablePadding and
            // horizontal padding; for example, 1080 - 120 - 28 - 28 - 28 gives 876.
            int vw = (dw - dwh - drawablePadding);
            vw = vw - getPaddingLeft() - getPaddingRight();
            // The layout is rebuilt on each measure with non-empty content and cleared when
            // content is empty.
            contentLayout = new StaticLayout(content, contentPaint, vw, Layout.Alignment.ALIGN_NORMAL,
                    1.2f,
                    0, false);
        } else if (TextUtils.isEmpty(content)) {
            contentLayout = null;
        }
        // Returns the larger of the icon width and the layout height; the caller adds the padding.
        if (contentLayout != null) {
            if (contentLayout.getHeight() > dwh) {
                dwh = contentLayout.getHeight();
            }
        }

        return dwh;
    }

    public final float baselineY(int baseY, int line) {
        float lineDiff = 0;
        if (line == 1) {
            lineDiff = textPaint.descent();
        } else if (line == 2) {
            lineDiff = textPaint.ascent();
        } else {
            lineDiff = (textPaint.ascent() + textPaint.descent()) / 2;
        }
        return baseY - lineDiff;
    }

    /**
     * Gives the left x that centers text on cx, which matches textPaint's default left alignment.
     */
    public final float centerX(int cx, String text) {
        float tw = textPaint.measureText(text);
        return cx - tw / 2;
    }

    /**
     * Both getters return -1 when there is no drawable.
     */
    private int getDrawableWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    private int getDrawableHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    public void setImg(int resID) {
        drawable = getResources().getDrawable(resID);
        requestLayout();
        invalidate();
    }

    public void setTxt(String txt) {
        this.text = txt;
        requestLayout();
        invalidate();
    }

    public void setContent(String content) {
        this.content = content;
        requestLayout();
        invalidate();
    }

    public void setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
        requestLayout();
        invalidate();
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
        // The paint already exists, so the new size is applied to it directly as well as stored.
        this.contentPaint.setTextSize(contentSize);
        requestLayout();
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    /**
     * A null or blank name keeps the current typeface; the typeface is applied only to the title
     * paint, not to the content paint.
     */
    public void setFront(String fontFace) {
        if (fontFace != null && fontFace.length() > 0 && fontFace.trim().length() > 0) {
            Typeface typeface = TypefaceCache.getTypeface(fontFace);
            if (typeface == null) {
                typeface = TypefaceCache.addFont(getContext(), fontFace);
            }
            this.typeface = typeface;
        }
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        requestLayout();
        invalidate();
    }
}
