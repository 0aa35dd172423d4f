/*
 * Draws a line chart on a custom Android View. The chart has y labels down the left with a
 * horizontal grid line for each, x labels along the bottom, two axes, a polyline through one point
 * per x item, and a dot with optional value text at each point. setData only stores a GraphData
 * and invalidates. Every onDraw then calls calculateScale, which measures the labels, derives the
 * chart area and steps, and calls calculatePoints to refill the shared points list that drawCurve
 * and the dot loop read. Colours and text sizes set through configRes show on the next draw,
 * because all geometry is recomputed there.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt

class RLinearGraphView : View {
    /**
     * While this is null, onDraw, calculateScale and calculatePoints do no work.
     */
    private var data: GraphData? = null
    /**
     * Set only in onMeasure and used by all layout math here; in edit mode they stay 0.
     */
    private var width = 0
    private var height = 0
    /**
     * Pixel text sizes for the two axes; configRes replaces them only with positive values.
     */
    private var xTextSize = 0f
    private var yTextSize = 0f
    /**
     * Pixel distance between neighbouring x points and between neighbouring y grid lines,
     * recomputed by calculateScale on each draw.
     */
    private var xStep = 0f
    private var yStep = 0f
    /**
     * Widest and tallest measured label per axis; each pass the heights start from a 10dp floor
     * and the widths from 0.
     */
    private var xLabelWidth = 0f
    private var xLabelHeight = 0f
    private var yLabelWidth = 0f
    private var yLabelHeight = 0f
    /**
     * Vertical span from the top grid line to the x axis, and horizontal span between the first
     * and last point centres.
     */
    private var chartHeight = 0f
    private var chartWidth = 0f
    /**
     * Shared by every label measure and draw, so its textSize and color are set again before each
     * use.
     */
    private var textPaint: TextPaint = TextPaint()
    private var pointPaint = Paint()
    private var linePaint = Paint()
    private var gridPaint = Paint()
    private val xTextBounds = Rect()
    private val yTextBounds = Rect()
    private var lineColor = Color.parseColor("#E6B476")
    private var xTextColor = Color.parseColor("#666666")
    private var yTextColor = Color.parseColor("#999999")
    private var gridColor = Color.parseColor("#EEEEEE")
    private var axisColor = Color.parseColor("#B5B5B5")
    private var pointColor = Color.parseColor("#D2A771")
    /**
     * One pixel position per xList item, in the same order, rebuilt by calculatePoints on each
     * draw.
     */
    private lateinit var points: ArrayList<Point>
    private var defaultHeight = 0
    private var defaultWidth = 0
    /**
     * Pixel spacing between the y label column and the chart, and between the x labels and the
     * bottom padding.
     */
    private var gap = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Pixel sizes come from dp2pxExt only outside edit mode, so in a layout preview the defaults,
     * text sizes, stroke widths and gap stay 0.
     */
    init {
        if (!isInEditMode) {
            defaultHeight = 250f.dp2pxExt()
            defaultWidth = 300f.dp2pxExt()
            xTextSize = 12f.dp2pxExt().toFloat()
            yTextSize = 12f.dp2pxExt().toFloat()
            linePaint.strokeWidth = 2f.dp2pxExt().toFloat()
            gridPaint.strokeWidth = 1f.dp2pxExt().toFloat()
            gap = 5f.dp2pxExt()
        }
        textPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        pointPaint.apply {
            isAntiAlias = true
        }

        linePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

        gridPaint.apply {
            isAntiAlias = true
        }

        points = ArrayList()
    }

    /**
     * EXACTLY uses the given size; AT_MOST and UNSPECIFIED both take the 300dp by 250dp defaults,
     * whatever limit AT_MOST carries.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The standard measurement runs here, and the width and height fields are left untouched.
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.EXACTLY -> width = MeasureSpec.getSize(widthMeasureSpec)
                MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> width = defaultWidth
            }

            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.EXACTLY -> height = MeasureSpec.getSize(heightMeasureSpec)
                MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> height = defaultHeight
            }

            setMeasuredDimension(width, height)
        }
    }

    /**
     * Measures every label at the size it is drawn with, then reserves room around the chart: the
     * widest y label plus gap on the left, 1.5 y label heights on top, and an x label plus two
     * gaps at the bottom. For example, width 300, no padding, yLabelWidth 20, gap 5 and
     * xLabelWidth 30 give chartWidth 245, and six x items give xStep 49.
     */
    private fun calculateScale() {
        data?.let { data ->
            xLabelWidth = 0f
            xLabelHeight = 10f.dp2pxExt().toFloat()

            yLabelWidth = 0f
            yLabelHeight = 10f.dp2pxExt().toFloat()

            data.yList.forEachIndexed { index, y ->
                yTextBounds.setEmpty()
                // Y labels are measured here with the same yTextSize they are drawn with, so the
                // reserved column fits them.
                textPaint.textSize = yTextSize
                textPaint.getTextBounds(y, 0, y.length, yTextBounds)
                yLabelWidth = yLabelWidth.coerceAtLeast(yTextBounds.width().toFloat())
                yLabelHeight = yLabelHeight.coerceAtLeast(yTextBounds.height().toFloat())
            }

            data.xList.forEachIndexed { index, item ->

                xTextBounds.setEmpty()
                textPaint.textSize = xTextSize
                textPaint.getTextBounds(item.xText, 0, item.xText.length, xTextBounds)

                xLabelWidth = xLabelWidth.coerceAtLeast(xTextBounds.width().toFloat())
                xLabelHeight = xLabelHeight.coerceAtLeast(xTextBounds.height().toFloat())
            }

            chartWidth = width - paddingLeft - paddingRight - yLabelWidth - gap - xLabelWidth
            chartHeight =
                height - paddingTop - paddingBottom - xLabelHeight - gap * 2 - yLabelHeight / 2 - yLabelHeight

            // With a single x item the step is zero so the point stays at the first position;
            // with two items the step spans the whole chart width.
            xStep = if (data.xList.size > 1) chartWidth / (data.xList.size - 1) else 0f
            // Grid lines split chartHeight into yList.size - 1 equal bands, so the first label
            // sits at the top grid line and the last on the x axis; chartHeight 160 with five
            // labels gives yStep 40.
            yStep = chartHeight / (data.yList.size - 1)
        }

        // Runs after the steps are set, so the points use this pass's sizes.
        calculatePoints()
    }

    /**
     * Each x is the left edge of the plot area plus half the widest x label plus xStep per index.
     * Each y reads levelProgress as a percentage, where 100 maps to the top grid line and 0 to the
     * x axis: with chartHeight 160, levelProgress 75 lands 40 px below the top grid line. Both are
     * truncated to whole pixels.
     */
    private fun calculatePoints() {
        data?.let { data ->
            points.clear()
            data.xList.forEachIndexed { index, item ->
                points.add(
                    Point(
                        (paddingLeft + yLabelWidth + gap + (xLabelWidth / 2) + xStep * index).toInt(),
                        (paddingTop + chartHeight * (100 - item.levelProgress) / 100f + yLabelHeight / 2 + yLabelHeight).toInt()
                    )
                )
            }
        }
    }

    /**
     * Joins the points in list order with straight segments; an empty list gives an empty path,
     * and a single point gives only a moveTo, so no line appears.
     */
    private fun drawCurve(canvas: Canvas) {
        val path = Path()
        points.forEachIndexed { index, point ->
            if (index == 0) {
                path.moveTo(point.x.toFloat(), point.y.toFloat())
            } else {
                path.lineTo(point.x.toFloat(), point.y.toFloat())
            }
        }
        linePaint.color = lineColor
        canvas.drawPath(path, linePaint)

    }


    /**
     * A null argument keeps the current value, and a text size is applied only when above zero.
     * Nothing is measured here because onDraw recomputes the layout; pass invalidate = true to
     * redraw at once.
     */
    fun configRes(
        lineColor: Int? = null,
        xTextColor: Int? = null,
        yTextColor: Int? = null,
        gridColor: Int? = null,
        pointColor: Int? = null,
        axisColor: Int? = null,
        xTextSize: Float? = null,
        yTextSize: Float? = null,
        invalidate: Boolean = false,
    ) {
        this.lineColor = lineColor ?: this.lineColor
        this.xTextColor = xTextColor ?: this.xTextColor
        this.yTextColor = yTextColor ?: this.yTextColor
        this.gridColor = gridColor ?: this.gridColor
        this.pointColor = pointColor ?: this.pointColor
        this.axisColor = axisColor ?: this.axisColor
        if ((xTextSize ?: 0f) > 0) {
            this.xTextSize = xTextSize ?: 0f
        }
        if ((yTextSize ?: 0f) > 0) {
            this.yTextSize = yTextSize ?: 0f
        }

        if (invalidate) {
            invalidate()
        }
    }

    /**
     * Recomputes scale and points on every draw, then paints back to front: y labels with grid
     * lines, x labels, the axes, the polyline, and last the dots with value texts so they sit on
     * top of the line.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            data?.let { data ->
                calculateScale()
                data.yList.forEachIndexed { index, y ->
                    yTextBounds.setEmpty()
                    textPaint.color = yTextColor
                    textPaint.textSize = yTextSize
                    textPaint.getTextBounds(y, 0, y.length, yTextBounds)
                    // The baseline is the grid line's y plus half the text height, which roughly
                    // centres the label on its line.
                    canvas.drawText(
                        y,
                        paddingLeft.toFloat(),
                        paddingTop + yStep * index + yLabelHeight + yLabelHeight / 2 + yTextBounds.height() / 2,
                        textPaint
                    )

                    gridPaint.color = gridColor
                    // Each grid line runs from the right of the y label column to the right
                    // padding edge.
                    canvas.drawLine(
                        paddingLeft + yLabelWidth + gap,
                        paddingTop + yStep * index + yLabelHeight + yLabelHeight / 2,
                        (width - paddingRight).toFloat(),
                        paddingTop + yStep * index + yLabelHeight + yLabelHeight / 2,
                        gridPaint
                    )
                }

                data.xList.forEachIndexed { index, item ->
                    xTextBounds.setEmpty()
                    textPaint.color = xTextColor
                    textPaint.textSize = xTextSize
                    textPaint.getTextBounds(item.xText, 0, item.xText.length, xTextBounds)
                    // Labels are drawn from their left edge at each step, while points sit half
                    // the widest label further right, so a point lines up with the centre of the
                    // widest label. The baseline is gap above the bottom padding.
                    canvas.drawText(
                        item.xText,
                        paddingLeft + yLabelWidth + gap + xStep * index,
                        height - paddingBottom - gap.toFloat(),
                        textPaint
                    )
                }

                gridPaint.color = axisColor
                // The vertical axis runs from the top padding down to the y of the last grid line.
                canvas.drawLine(
                    paddingLeft + yLabelWidth + gap,
                    paddingTop.toFloat(),
                    paddingLeft + yLabelWidth + gap,
                    paddingTop + chartHeight + yLabelHeight + yLabelHeight / 2,
                    gridPaint
                )

                // The horizontal axis has the same y as the last grid line, so it overdraws that
                // line in axisColor.
                canvas.drawLine(
                    paddingLeft + yLabelWidth + gap,
                    paddingTop + chartHeight + yLabelHeight + yLabelHeight / 2,
                    (width - paddingRight).toFloat(),
                    paddingTop + chartHeight + yLabelHeight + yLabelHeight / 2,
                    gridPaint
                )

                // Drawn before the dots so they cover the joints.
                drawCurve(canvas)

                points.forEachIndexed { index, point ->

                    if (index != -1) {
                        pointPaint.color = pointColor
                        pointPaint.style = Paint.Style.FILL
                        canvas.drawCircle(
                            point.x.toFloat(),
                            point.y.toFloat(),
                            2f.dp2pxExt().toFloat(),
                            pointPaint
                        )

                        // Points were built from xList in the same order, so index selects the
                        // item this point came from.
                        data.xList.getListItemExt(index)?.let {
                            if (it.levelProgressStr != null) {
                                val levelProgressStr = it.levelProgressStr ?: ""
                                xTextBounds.setEmpty()
                                textPaint.color = lineColor
                                textPaint.textSize = xTextSize
                                textPaint.getTextBounds(
                                    levelProgressStr,
                                    0,
                                    levelProgressStr.length,
                                    xTextBounds
                                )
                                // Centred horizontally on the point, with the baseline half the
                                // text height above it, drawn in lineColor at the x text size.
                                canvas.drawText(
                                    levelProgressStr,
                                    point.x.toFloat() - xTextBounds.width() / 2,
                                    point.y.toFloat() - xTextBounds.height() / 2,
                                    textPaint
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Schedules only a redraw, not a new layout, so the view keeps its measured size.
     */
    fun setData(data: GraphData) {
        this.data = data
        invalidate()
    }

    /**
     * xList gives one point per item from left to right; yList gives the labels from the top grid
     * line down to the x axis.
     */
    data class GraphData(var xList: ArrayList<XItem>, var yList: ArrayList<String>) {
        override fun toString(): String = "Item(xList=$xList, yList=$yList)"
    }

    /**
     * levelProgress is a percentage of the chart height measured up from the x axis;
     * levelProgressStr, when non-null, is drawn above the point.
     */
    data class XItem(
        var xText: String,
        var levelProgress: Int,
        var levelProgressStr: String? = null
    )


}
