/*
 * Draws a line chart of a trend: Y labels with a second line of text on the left, X labels along
 * the bottom, a light grid, a smooth curve through one point per X item, and a dot on each point.
 * onMeasure stores the size in the width and height fields. Each onDraw with data set calls
 * computeLayout, which measures label sizes, derives the chart area and the step between items,
 * and then calls computePoints to rebuild the point list. drawCurve and the dot loop read that
 * list, so points are only valid after computeLayout in the same frame.
 */
package oms.mmc.talvavan.fortunechart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lib.base.fortune.chart.model.ChartData;
import lib.base.fortune.chart.model.XAxisItem;
import lib.base.fortune.chart.model.YAxisItem;
import lib.base.fortune.chart.util.DensityHelper;

public final class TendencyChartView extends View {
    public HashMap _$_findViewCache;
    /**
     * While null, onDraw draws nothing and computeLayout leaves every derived value as it was.
     */
    public ChartData data;
    public int defaultHeight;
    /**
     * Used by onMeasure when the parent gives no exact size.
     */
    public int defaultWidth;
    public Paint gridPaint;
    /**
     * Written only by onMeasure; all layout and drawing math reads these fields rather than
     * getWidth or getHeight.
     */
    public int height;
    public Paint linePaint;
    /**
     * A 15 dp gap used around the chart area, between the label column and the axis, and again
     * before the first X item.
     */
    public final int margin = DensityHelper.INSTANCE.dp2px(15.0f);
    public Paint pointPaint;
    public ArrayList<Point> points;
    public TextPaint textPaint;
    /**
     * Scratch rectangles reused for every text measurement instead of allocating new ones.
     */
    public final Rect xTextBounds = new Rect();
    public float xLabelMaxHeight;
    /**
     * Horizontal distance between neighbouring X items, from computeLayout.
     */
    public float xStep;
    public final Rect yProcessTextBounds = new Rect();
    public final Rect yTextBounds = new Rect();
    public float yLabelMaxWidth;
    /**
     * Vertical distance between neighbouring Y labels and grid lines, from computeLayout.
     */
    public float yStep;
    public int width;
    /**
     * Plot height left after padding, the X label row and one margin; also the bottom of the level
     * range used by computePoints.
     */
    public float chartAreaHeight;
    public float chartAreaWidth;

    public TendencyChartView(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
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
     * Only stores the data; layout and points are recomputed in the next onDraw.
     */
    public final void setData(@NotNull ChartData chartData) {
        this.data = chartData;
        invalidate();
    }

    /**
     * Width and height must already be set by onMeasure. Example: width 900, no padding, widest Y
     * text 60, margin 45 gives a chart area 795 wide; five X items make xStep 159.
     */
    public final void computeLayout() {
        ChartData chartData = this.data;
        if (chartData != null) {
            this.xLabelMaxHeight = 0.0f;
            this.yLabelMaxWidth = 0.0f;
            // Both texts of each Y item are measured, and the wider of the two sets the label
            // column width.
            Iterable<YAxisItem> yList = chartData.getYList();
            int yIndex = 0;
            for (Object obj : yList) {
                int nextYIndex = yIndex + 1;
                // Throws only if the counter wraps past the largest int, a guard carried in every
                // indexed loop here.
                if (yIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                YAxisItem yAxisItem = (YAxisItem) obj;
                this.yTextBounds.setEmpty();
                this.yProcessTextBounds.setEmpty();
                this.textPaint.getTextBounds(yAxisItem.getYText(), 0, yAxisItem.getYText().length(), this.yTextBounds);
                TextPaint paint = this.textPaint;
                String yProcessText = yAxisItem.getYProcessText();
                paint.getTextBounds(yProcessText, 0, yAxisItem.getYProcessText().length(), this.yProcessTextBounds);
                this.yLabelMaxWidth = Math.max(this.yLabelMaxWidth, (float) this.yTextBounds.width());
                this.yLabelMaxWidth = Math.max(this.yLabelMaxWidth, (float) this.yProcessTextBounds.width());
                yIndex = nextYIndex;
            }
            Iterable<XAxisItem> xList = chartData.getXList();
            int xIndex = 0;
            for (Object obj : xList) {
                int nextXIndex = xIndex + 1;
                if (xIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                XAxisItem xAxisItem = (XAxisItem) obj;
                this.xTextBounds.setEmpty();
                this.textPaint.getTextBounds(xAxisItem.getXText(), 0, xAxisItem.getXText().length(), this.xTextBounds);
                this.xLabelMaxHeight = Math.max(this.xLabelMaxHeight, (float) this.xTextBounds.height());
                xIndex = nextXIndex;
            }
            this.chartAreaWidth = (((((float) this.width) - ((float) getPaddingLeft())) - ((float) getPaddingRight())) - this.yLabelMaxWidth) - ((float) this.margin);
            // Example: height 750, no padding, tallest X text 30, margin 45 gives a chart area 675
            // high.
            this.chartAreaHeight = (((((float) this.height) - ((float) getPaddingTop())) - ((float) getPaddingBottom())) - this.xLabelMaxHeight) - ((float) this.margin);
            // An empty X list divides by zero in float, giving an infinite step rather than an
            // exception.
            this.xStep = this.chartAreaWidth / ((float) chartData.getXList().size());
            // One more margin is removed before splitting. Example: (675 - 45) / 6 Y items gives
            // yStep 105.
            this.yStep = (this.chartAreaHeight - ((float) this.margin)) / ((float) chartData.getYList().size());
        }
        // Runs even without data; computePoints then does nothing.
        computePoints();
    }

    private final void init() {
        this.defaultHeight = DensityHelper.INSTANCE.dp2px(250.0f);
        this.defaultWidth = DensityHelper.INSTANCE.dp2px(300.0f);
        this.textPaint = new TextPaint();
        this.pointPaint = new Paint();
        this.linePaint = new Paint();
        this.gridPaint = new Paint();
        this.textPaint.setColor(Color.parseColor("#666666"));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize((float) DensityHelper.INSTANCE.dp2px(11.0f));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.pointPaint.setColor(Color.parseColor("#D2A771"));
        this.pointPaint.setAntiAlias(true);
        // STROKE only until the first draw, since onDraw switches this paint to FILL for the dots.
        this.pointPaint.setStyle(Paint.Style.STROKE);
        this.pointPaint.setStrokeWidth((float) DensityHelper.INSTANCE.dp2px(1.0f));
        this.linePaint.setColor(Color.parseColor("#F1C632"));
        this.linePaint.setAntiAlias(true);
        // drawCurve sets STROKE before each use, so this FILL style is never used for the curve.
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStrokeWidth((float) DensityHelper.INSTANCE.dp2px(1.5f));
        this.gridPaint.setColor(Color.parseColor("#EEEEEE"));
        this.gridPaint.setAntiAlias(true);
        this.points = new ArrayList<>();
    }

    /**
     * Depends on yLabelMaxWidth, xStep and chartAreaHeight from computeLayout, so it must run
     * after it.
     */
    public final void computePoints() {
        ChartData chartData = this.data;
        if (chartData != null) {
            this.points.clear();
            Iterable<XAxisItem> xList = chartData.getXList();
            int index = 0;
            for (Object obj : xList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                XAxisItem xAxisItem = (XAxisItem) obj;
                // x matches the X label start plus 5 dp, the same line as the vertical grid. For
                // y, level 100 gives padTop + margin + 5 dp, the first horizontal grid line; level
                // 0 gives padTop + chartAreaHeight + 5 dp, 5 dp below the X axis.
                ArrayList<Point> arrayList = this.points;
                // The point's height follows the item's level progress (0..100) within the chart area
                arrayList.add(new Point((int) (((float) getPaddingLeft()) + this.yLabelMaxWidth + ((float) (this.margin * 2)) + (this.xStep * ((float) index))) + DensityHelper.INSTANCE.dp2px(5.0f), (int) (((float) getPaddingTop()) + ((float) this.margin) + (this.chartAreaHeight - ((float) this.margin)) * (100 - xAxisItem.getLevelProgress()) / 100 + ((float) DensityHelper.INSTANCE.dp2px(5.0f)))));
                index = nextIndex;
            }
        }
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        if (canvas != null) {
            ChartData chartData = this.data;
            if (chartData != null) {
                // Layout is recomputed on every frame, so label texts and the view size may change
                // between draws.
                computeLayout();
                Iterable<YAxisItem> yList = chartData.getYList();
                int pointIndex = 0;
                int yIndex = 0;
                // Y labels and horizontal grid lines
                for (Object obj : yList) {
                    int nextYIndex = yIndex + 1;
                    if (yIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    YAxisItem yAxisItem = (YAxisItem) obj;
                    this.yTextBounds.setEmpty();
                    this.yProcessTextBounds.setEmpty();
                    this.textPaint.getTextBounds(yAxisItem.getYText(), 0, yAxisItem.getYText().length(), this.yTextBounds);
                    TextPaint paint = this.textPaint;
                    String yProcessText = yAxisItem.getYProcessText();
                    paint.getTextBounds(yProcessText, 0, yAxisItem.getYProcessText().length(), this.yProcessTextBounds);
                    // The baseline sits one text height below the row top, padTop + margin + yStep
                    // * index, so the text hangs from the grid row. Example: yStep 105, margin 45,
                    // no padding puts row 2 at 255 plus the text height.
                    canvas.drawText(yAxisItem.getYText(), (float) getPaddingLeft(), (((((float) this.margin) + (this.yStep * ((float) yIndex))) + ((float) getPaddingTop())) + ((float) this.yTextBounds.height())) - ((float) 0), this.textPaint);
                    // The second text goes 2 dp below the first, its own height lower again.
                    canvas.drawText(yAxisItem.getYProcessText(), (float) getPaddingLeft(), (((((float) this.margin) + (this.yStep * ((float) yIndex))) + ((float) getPaddingTop())) + ((float) this.yTextBounds.height())) + ((float) DensityHelper.INSTANCE.dp2px(2.0f)) + ((float) this.yProcessTextBounds.height()), this.textPaint);
                    // Each grid line runs from the axis to the right padding edge, 5 dp below the
                    // row top, the same height a point at that level would have.
                    canvas.drawLine(((float) getPaddingLeft()) + this.yLabelMaxWidth + ((float) this.margin), (((((float) this.margin) + (this.yStep * ((float) yIndex))) + ((float) getPaddingTop())) + ((float) DensityHelper.INSTANCE.dp2px(5.0f))) - ((float) 0), (float) (this.width - getPaddingRight()), (((((float) this.margin) + (this.yStep * ((float) yIndex))) + ((float) getPaddingTop())) + ((float) DensityHelper.INSTANCE.dp2px(5.0f))) - ((float) 0), this.gridPaint);
                    yIndex = nextYIndex;
                }
                Iterable<XAxisItem> xList = chartData.getXList();
                int xIndex = 0;
                // X labels and vertical grid lines
                for (Object obj2 : xList) {
                    int nextXIndex = xIndex + 1;
                    if (xIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    XAxisItem xAxisItem = (XAxisItem) obj2;
                    this.xTextBounds.setEmpty();
                    this.textPaint.getTextBounds(xAxisItem.getXText(), 0, xAxisItem.getXText().length(), this.xTextBounds);
                    // The label starts at padLeft + yLabelMaxWidth + 2 * margin + xStep * index,
                    // with its baseline on the bottom padding edge.
                    canvas.drawText(xAxisItem.getXText(), ((float) getPaddingLeft()) + this.yLabelMaxWidth + ((float) (this.margin * 2)) + (this.xStep * ((float) xIndex)), ((float) this.height) - ((float) getPaddingBottom()), this.textPaint);
                    // Offset 5 dp right of the label start, the same x as the point, and drawn
                    // from the top padding down to the X axis.
                    canvas.drawLine(((float) getPaddingLeft()) + this.yLabelMaxWidth + ((float) (this.margin * 2)) + (this.xStep * ((float) xIndex)) + ((float) DensityHelper.INSTANCE.dp2px(5.0f)), (float) getPaddingTop(), ((float) getPaddingLeft()) + this.yLabelMaxWidth + ((float) (this.margin * 2)) + (this.xStep * ((float) xIndex)) + ((float) DensityHelper.INSTANCE.dp2px(5.0f)), (((float) this.height) - ((float) getPaddingBottom())) - this.xLabelMaxHeight - ((float) this.margin), this.gridPaint);
                    xIndex = nextXIndex;
                }
                // X and Y axes
                canvas.drawLine(((float) getPaddingLeft()) + this.yLabelMaxWidth + ((float) this.margin), ((((float) this.height) - ((float) getPaddingBottom())) - this.xLabelMaxHeight) - ((float) this.margin), (float) (this.width - getPaddingRight()), ((((float) this.height) - ((float) getPaddingBottom())) - this.xLabelMaxHeight) - ((float) this.margin), this.gridPaint);
                canvas.drawLine(((float) getPaddingLeft()) + this.yLabelMaxWidth + ((float) this.margin), (float) getPaddingTop(), ((float) getPaddingLeft()) + this.yLabelMaxWidth + ((float) this.margin), ((((float) this.height) - ((float) getPaddingBottom())) - this.xLabelMaxHeight) - ((float) this.margin), this.gridPaint);
                // The curve is drawn before the dots so the dots stay on top.
                drawCurve(canvas);
                Iterator it = this.points.iterator();
                while (it.hasNext()) {
                    Point point = (Point) it.next();
                    int nextPointIndex = pointIndex + 1;
                    if (pointIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (pointIndex != -1) {
                        float f = (float) 0;
                        // Colour and style are set for each dot, overriding the STROKE style set
                        // in init.
                        this.pointPaint.setColor(Color.parseColor("#D2A771"));
                        this.pointPaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(((float) point.x) - f, ((float) point.y) - f, (float) DensityHelper.INSTANCE.dp2px(3.0f), this.pointPaint);
                    }
                    pointIndex = nextPointIndex;
                }
            }
        }
    }

    /**
     * Example: points (100, 200) and (300, 100) give control points (200, 200) and (200, 100), so
     * the curve leaves and reaches each point level and bends halfway between. With fewer than two
     * points the path stays empty.
     */
    public final void drawCurve(Canvas canvas) {
        Path path = new Path();
        int size = this.points.size();
        // Cubic segments with both control points at the horizontal midpoint between neighbours
        for (int index = 0; index < size; index++) {
            Object obj = this.points.get(index);
            Point point = (Point) obj;
            if (index != this.points.size() - 1) {
                Object obj2 = this.points.get(index + 1);
                Point nextPoint = (Point) obj2;
                int midX = (point.x + nextPoint.x) / 2;
                Point controlStart = new Point();
                Point controlEnd = new Point();
                controlStart.y = point.y;
                controlStart.x = midX;
                controlEnd.y = nextPoint.y;
                controlEnd.x = midX;
                // The path starts once at the first point; each later segment continues from the
                // end of the one before.
                if (index == 0) {
                    path.moveTo((float) point.x, (float) point.y);
                }
                path.cubicTo((float) controlStart.x, (float) controlStart.y, (float) controlEnd.x, (float) controlEnd.y, (float) nextPoint.x, (float) nextPoint.y);
                this.linePaint.setShader(null);
                this.linePaint.setStyle(Paint.Style.STROKE);
                // The path built so far is stroked after each segment, in the plain line colour.
                canvas.drawPath(path, this.linePaint);
            }
        }
        // A vertical gradient from the top to the view height, stroked over the same path at the
        // same width, so it lies on top of the plain strokes.
        this.linePaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) this.height, Color.parseColor("#D2A771"), Color.parseColor("#ffffff"), Shader.TileMode.CLAMP));
        this.linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.linePaint);
    }

    public TendencyChartView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        // Each constructor ends in init, so the paints and the point list exist before any draw.
        init();
    }

    public TendencyChartView(@NotNull Context context) {
        super(context);
        init();
    }

    /**
     * Integer.MIN_VALUE is AT_MOST, 0 is UNSPECIFIED and 1073741824 is EXACTLY. AT_MOST uses the
     * default size, capped at the limit given by the parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        if (mode == Integer.MIN_VALUE || mode == 0) {
            this.width = mode == 0 ? this.defaultWidth : Math.min(this.defaultWidth, View.MeasureSpec.getSize(widthMeasureSpec));
        } else if (mode == 1073741824) {
            this.width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        if (mode2 == Integer.MIN_VALUE || mode2 == 0) {
            this.height = mode2 == 0 ? this.defaultHeight : Math.min(this.defaultHeight, View.MeasureSpec.getSize(heightMeasureSpec));
        } else if (mode2 == 1073741824) {
            this.height = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        // The stored width and height are also used later by computeLayout, the grid lines and the
        // gradient.
        setMeasuredDimension(this.width, this.height);
    }
}
