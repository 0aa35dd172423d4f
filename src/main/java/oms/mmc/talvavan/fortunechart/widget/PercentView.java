/*
 * Draws a horizontal progress bar as two rounded rectangles: a background track across the whole
 * view and a foreground bar whose right edge is scaled by percent. The constructor reads the two
 * bar colours from styled attributes, then initView copies the single corner radius into all eight
 * radius slots and applies the colours and anti-aliasing to the paints. Each onDraw rebuilds both
 * paths from the current view size, so the setters only change fields or paints and then call
 * invalidate.
 */
package oms.mmc.talvavan.fortunechart.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.talvavan.fortunechart.R;

import java.util.HashMap;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PercentView extends View {
    /**
     * Lazily created map from view id to the result of findViewById, emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;
    public final Path backgroundPath;
    public Paint backgroundPaint;
    public int backgroundColor;
    public final Path foregroundPath;
    public Paint foregroundPaint;
    public int foregroundColor;
    public float corner;
    /**
     * Eight radii, an x and a y radius for each of the four corners, in the layout
     * Path.addRoundRect takes; fillCorners refills it from corner.
     */
    public Float[] corners;
    /**
     * Read as a percentage of the track width; it is not clamped, so 150 would push the bar's
     * right edge past the track.
     */
    public float percent;
    /**
     * One rectangle shared by both paths: updateRect resets it to the full track, and onDraw then
     * narrows it for the foreground.
     */
    public final RectF progressRect;

    public PercentView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PercentView(@NotNull Context context) {
        this(context, null);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null lookup result is stored as well, so a missing id is searched again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Only the field changes here; the next onDraw scales the bar from the new value.
     */
    public final void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public PercentView(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The boxed array is filled with zeros so no slot is null when ArraysKt.toFloatArray
        // unboxes it.
        Float[] floatArr = new Float[8];
        for (int index = 0; index < 8; index++) {
            floatArr[index] = Float.valueOf(0.0f);
        }
        this.corners = floatArr;
        this.corner = 20.0f;
        this.foregroundPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.foregroundColor = -65536;
        this.backgroundColor = -16777216;
        this.backgroundPath = new Path();
        this.foregroundPath = new Path();
        this.progressRect = new RectF();
        this.percent = 50.0f;
        TypedArray typedArray = null;
        // With a null context there is no theme, typedArray stays null and checkNotNull throws, so
        // this constructor needs a real context despite the annotation.
        Resources.Theme theme = context != null ? context.getTheme() : null;
        if (theme != null) {
            typedArray = theme.obtainStyledAttributes(attributeSet, R.styleable.PercentView, defStyleAttr, 0);
        }
        Intrinsics.checkNotNull(typedArray);
        // Values from the attributes replace the field defaults; when an attribute is absent, the
        // fallback passed to getColor is used, not the value set above.
        this.foregroundColor = typedArray.getColor(R.styleable.PercentView_foregroundBarColor, -65536);
        this.backgroundColor = typedArray.getColor(R.styleable.PercentView_backgroundBarColor, -7829368);
        typedArray.recycle();
        // Must run after the colours are read, because initPaints copies the colour fields into
        // the paints.
        initView();
    }

    /**
     * Insets the track by half the background stroke width on every side. Example: 100 px wide,
     * stroke 4 gives left 2 and right 98; with the default stroke width of 0 the track covers the
     * whole view.
     */
    public final void updateRect() {
        this.progressRect.top = (((float) 0) + (this.backgroundPaint.getStrokeWidth() / 2.0f));
        this.progressRect.left = (((float) 0) + (this.backgroundPaint.getStrokeWidth() / 2.0f));
        this.progressRect.right = ((float) getWidth()) - (this.backgroundPaint.getStrokeWidth() / ((float) 2));
        this.progressRect.bottom = ((float) getHeight()) - (this.backgroundPaint.getStrokeWidth() / ((float) 2));
    }

    public final void initPaints() {
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setAntiAlias(true);
        this.foregroundPaint.setColor(this.foregroundColor);
        this.foregroundPaint.setAntiAlias(true);
    }

    /**
     * All eight slots take the same value, so every corner is equally round in both directions;
     * setCorner depends on this to apply a new radius.
     */
    public final void fillCorners() {
        Float[] floatArr = this.corners;
        floatArr[0] = Float.valueOf(this.corner);
        floatArr[1] = Float.valueOf(this.corner);
        floatArr[2] = Float.valueOf(this.corner);
        floatArr[3] = Float.valueOf(this.corner);
        floatArr[4] = Float.valueOf(this.corner);
        floatArr[5] = Float.valueOf(this.corner);
        floatArr[6] = Float.valueOf(this.corner);
        floatArr[7] = Float.valueOf(this.corner);
    }

    public final void initView() {
        fillCorners();
        initPaints();
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        // Done on every draw, so the bar follows size changes without an onSizeChanged override.
        updateRect();
        this.backgroundPath.reset();
        this.backgroundPath.addRoundRect(this.progressRect, ArraysKt.toFloatArray(this.corners), Path.Direction.CW);
        if (canvas != null) {
            canvas.drawPath(this.backgroundPath, this.backgroundPaint);
        }
        // The left inset stays and only right is scaled, without first subtracting the inset.
        // Example: width 200, stroke 0, percent 25 gives right 200 * 25 / 100 = 50.
        RectF rectF = this.progressRect;
        // Shrink the bar to the filled share of the width
        rectF.right = rectF.right * this.percent / ((float) 100);
        this.foregroundPath.reset();
        this.foregroundPath.addRoundRect(rectF, ArraysKt.toFloatArray(this.corners), Path.Direction.CW);
        if (canvas != null) {
            canvas.drawPath(this.foregroundPath, this.foregroundPaint);
        }
    }

    /**
     * The paint is updated directly because initPaints is not called again after construction.
     */
    public final void setForegroundBarColor(int color) {
        this.foregroundColor = color;
        this.foregroundPaint.setColor(color);
        invalidate();
    }

    public final void setBackgroundBarColor(int color) {
        this.backgroundColor = color;
        this.backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * fillCorners must run before the redraw, since onDraw reads the array and not the corner
     * field.
     */
    public final void setCorner(float corner) {
        this.corner = corner;
        fillCorners();
        invalidate();
    }
}
