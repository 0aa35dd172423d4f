/*
 * Draws a line chart with two-line Y labels in a left gutter, X labels along the bottom, grid
 * lines and axes, a smoothed cubic Bezier curve through one point per X entry, and a dot on each
 * point. onMeasure stores viewWidth and viewHeight, and setData stores the bean and requests a
 * redraw. Each onDraw calls layoutChart, which measures label text to derive the plot area and
 * steps, then calls computePoints to fill points. drawCurve and the dot loop read those points, so
 * every geometry field is valid only once a draw has run.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import kotlin.math.max

class TendencyChartView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Set only in onMeasure; layout and drawing read these instead of getWidth/getHeight.
     */
    var viewWidth = 0
    var viewHeight = 0

    /**
     * Y轴增加值
     */
    var yStep = 0f

    /**
     * X轴增加值
     */
    var xStep = 0f

    /**
     * Y值文字的最大宽度
     */
    var maxYLabelWidth = 0f

    /**
     * X值文字的一个高度，文字间高度都一样
     */
    var maxXLabelHeight = 0f

    /**
     * 图标内容区域宽高
     */
    var chartWidth = 0f
    /**
     * The vertical range that Y steps and points use is chartHeight minus one more margin.
     */
    var chartHeight = 0f

    /**
     * 数据
     */
    private var data: TendencyChartBean? = null

    /**
     * Used both to measure labels in layoutChart and to draw them in onDraw, so measured and drawn
     * sizes always match.
     */
    var textPaint = TextPaint()

    var pointPaint = Paint()

    var curvePaint = Paint()

    var gridPaint = Paint()

    /***
     * 文字
     */
    val xTextBounds = Rect()
    /**
     * These Rects are reused for every label and cleared before each measurement, so no Rect is
     * allocated while drawing.
     */
    val yTextBounds = Rect()

    val yProcessTextBounds = Rect()

    /**
     * 默认宽高值
     */
    var defaultWidth = 0
    /**
     * Stays 0 in edit mode, where onMeasure falls back to the superclass.
     */
    var defaultHeight = 0

    /**
     * 与Y轴的间距
     */
    var margin = 0

    /**
     * X的点坐标
     */
    var points: ArrayList<Point> = ArrayList()

    /**
     * In the layout editor none of this runs, so the paints keep their defaults and every dp size
     * stays 0.
     */
    init {
        if (!isInEditMode) {
            defaultWidth = 250f.dp2pxExt()
            defaultHeight = 300f.dp2pxExt()
            margin = 15f.dp2pxExt()

            textPaint.color = Color.parseColor("#666666")
            textPaint.isAntiAlias = true
            textPaint.textSize = 11f.dp2pxExt().toFloat()
            textPaint.style = Paint.Style.FILL

            pointPaint.color = Color.parseColor("#D2A771")
            pointPaint.isAntiAlias = true
            // onDraw switches this paint to FILL before each dot, so this STROKE setting is
            // replaced on the first draw.
            pointPaint.style = Paint.Style.STROKE
            pointPaint.strokeWidth = 1f.dp2pxExt().toFloat()

            curvePaint.color = Color.parseColor("#F1C632")
            curvePaint.isAntiAlias = true
            // drawCurve sets STROKE before every drawPath, so the width and round cap set here do
            // apply.
            curvePaint.style = Paint.Style.FILL
            curvePaint.strokeCap = Paint.Cap.ROUND
            curvePaint.strokeWidth = 1.5f.dp2pxExt().toFloat()

            gridPaint.color = Color.parseColor("#EEEEEE")
            gridPaint.isAntiAlias = true
        }
    }

    /**
     * Stores the bean and only requests a redraw; measurement and point positions are worked out
     * in onDraw.
     */
    fun setData(data: TendencyChartBean) {
        this.data = data
        invalidate()
    }

    /**
     * 布局
     */
    fun layoutChart() {
        data?.let { chart ->
            maxXLabelHeight = 0f
            // The maxima are reset so that new data with shorter labels also narrows the gutter.
            maxYLabelWidth = 0f
            chart.yList.forEach { yData ->
                yTextBounds.setEmpty()
                yProcessTextBounds.setEmpty()
                textPaint.getTextBounds(yData.yText, 0, yData.yText.length, yTextBounds)
                textPaint.getTextBounds(yData.yProcessText, 0, yData.yProcessText.length, yProcessTextBounds)
                // The gutter takes the wider of the two Y lines, since both are drawn left-aligned
                // at paddingLeft.
                maxYLabelWidth = max(max(maxYLabelWidth, yTextBounds.width().toFloat()), yProcessTextBounds.width().toFloat())
            }

            chart.xList.forEach { xData ->
                xTextBounds.setEmpty()
                textPaint.getTextBounds(xData.xText, 0, xData.xText.length, xTextBounds)
                maxXLabelHeight = max(maxXLabelHeight, xTextBounds.height().toFloat())
            }

            // Example: viewWidth 300, no padding, gutter 40, margin 15 gives chartWidth 245.
            chartWidth = viewWidth - paddingLeft - paddingRight - maxYLabelWidth - margin
            chartHeight = viewHeight - paddingTop - paddingBottom - maxXLabelHeight - margin

            // With 5 X entries xStep is 49. For 4 Y entries and chartHeight 200, yStep is (200 -
            // 15) / 4 = 46.25. An empty list makes this float division give Infinity rather than
            // throw.
            xStep = chartWidth / chart.xList.size
            yStep = (chartHeight - margin) / chart.yList.size
        }

        // Needs xStep, maxYLabelWidth and chartHeight from the block above.
        computePoints()
    }

    /**
     * 计算各点坐标
     */
    fun computePoints() {
        data?.let { chart ->

            points.clear()

            // levelProgress 100 maps to the top (paddingTop + margin + 5dp) and 0 maps to
            // chartHeight - margin below that. Example: chartHeight 200, margin 15, progress 75
            // gives 185 * 25 / 100 = 46.25 below the top. Values outside 0..100 are not clamped.
            chart.xList.forEachIndexed { index, xData ->
                val point = Point((paddingLeft + maxYLabelWidth + 2 * margin + xStep * index).toInt() + 5f.dp2pxExt(),
                        (paddingTop + margin + (chartHeight - margin) * (100 - xData.levelProgress) / 100 + 5f.dp2pxExt()).toInt())
                points.add(point)
            }
        }
    }

    /**
     * 开始画
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        // Layout is redone every frame, so a new size or new data shows without an onSizeChanged
        // override.
        data?.let { chart ->
            layoutChart()

            //画文字
            chart.yList.forEachIndexed { index, yData ->
                yTextBounds.setEmpty()
                yProcessTextBounds.setEmpty()
                textPaint.getTextBounds(yData.yText, 0, yData.yText.length, yTextBounds)
                textPaint.getTextBounds(yData.yProcessText, 0, yData.yProcessText.length, yProcessTextBounds)

                //文字
                canvas.drawText(yData.yText, paddingLeft.toFloat(), margin + yStep * index + paddingTop + yTextBounds.height(), textPaint)
                // The second caption sits 2dp below the first; its baseline is the first baseline
                // plus 2dp plus its own height. The horizontal grid line that follows is offset
                // 5dp below the row top.
                canvas.drawText(yData.yProcessText, paddingLeft.toFloat(), margin + yStep * index + paddingTop + yTextBounds.height() + 2f.dp2pxExt() + yProcessTextBounds.height(), textPaint)

                //格子
                canvas.drawLine(paddingLeft + maxYLabelWidth + margin.toFloat(), margin + yStep * index + paddingTop + 5f.dp2pxExt(), (viewWidth - paddingRight).toFloat(), margin + yStep * index + paddingTop + 5f.dp2pxExt(), gridPaint)
            }

            chart.xList.forEachIndexed { index, xData ->
                xTextBounds.setEmpty()
                textPaint.getTextBounds(xData.xText, 0, xData.xText.length, xTextBounds)
                // Each X label starts 5dp left of its point's x, with its baseline on the bottom
                // padding edge.
                canvas.drawText(xData.xText, paddingLeft + maxYLabelWidth + 2 * margin + xStep * index, (viewHeight - paddingBottom).toFloat(), textPaint)

                //格子
                canvas.drawLine(paddingLeft + maxYLabelWidth + 2 * margin + xStep * index + 5f.dp2pxExt(), paddingTop.toFloat(), paddingLeft + maxYLabelWidth + 2 * margin + xStep * index + 5f.dp2pxExt(), (viewHeight - paddingBottom - maxXLabelHeight - margin), gridPaint)
            }

            //绘制坐标轴两条线
            canvas.drawLine(paddingLeft + maxYLabelWidth + margin, (viewHeight - paddingBottom - maxXLabelHeight - margin), (viewWidth - paddingRight).toFloat(), (viewHeight - paddingBottom - maxXLabelHeight - margin), gridPaint)
            // The vertical axis sits one margin right of the gutter, while points and X labels
            // start a further margin to the right.
            canvas.drawLine(paddingLeft + maxYLabelWidth + margin, paddingTop.toFloat(), paddingLeft + maxYLabelWidth + margin, (viewHeight - paddingBottom - maxXLabelHeight - margin), gridPaint)

            //画曲线
            drawCurve(canvas)

            //画点
            points.forEachIndexed { index, point ->
                if (index != -1) {
                    // Color and style are set on every dot because pointPaint is shared; the
                    // radius is 3dp.
                    pointPaint.color = Color.parseColor("#D2A771")
                    pointPaint.style = Paint.Style.FILL
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 3f.dp2pxExt().toFloat(), pointPaint)
                }
            }
        }
    }

    /**
     * 贝塞尔画曲线
     */
    fun drawCurve(canvas: Canvas) {
        // Fewer than two points give no cubicTo, so the path stays empty and nothing visible is
        // stroked.
        val path = Path()
        points.forEachIndexed { index, point ->
            if (index != points.size - 1) {
                val nextPoint = points[index + 1]
                // Both control points share the segment's horizontal midpoint, one at the start y
                // and one at the end y, which flattens the curve at each point. Example: (0,100)
                // to (40,60) uses controls (20,100) and (20,60).
                val midPointX = (point.x + nextPoint.x) / 2
                val controlP1 = Point()
                val controlP2 = Point()
                controlP1.y = point.y
                controlP1.x = midPointX
                controlP2.y = nextPoint.y
                controlP2.x = midPointX

                if (index == 0) {
                    path.moveTo(point.x.toFloat(), point.y.toFloat())
                }
                path.cubicTo(controlP1.x.toFloat(), controlP1.y.toFloat(), controlP2.x.toFloat(), controlP2.y.toFloat(), nextPoint.x.toFloat(), nextPoint.y.toFloat())

                // Each pass strokes the path built so far in the plain curve color with no shader.
                curvePaint.shader = null
                curvePaint.style = Paint.Style.STROKE
                canvas.drawPath(path, curvePaint)
            }
        }

        //渐变色
        curvePaint.shader = LinearGradient(0f, 0f, 0f, viewHeight.toFloat(), Color.parseColor("#D2A771"), Color.parseColor("#ffffff"), Shader.TileMode.CLAMP)
        // The finished path is stroked again over the plain strokes, with a vertical gradient that
        // runs from y 0 to viewHeight in view coordinates.
        curvePaint.style = Paint.Style.STROKE
        canvas.drawPath(path, curvePaint)
    }

    /**
     * 测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In edit mode the defaults are 0, so the superclass measures instead.
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            viewWidth = when (widthMode) {
                MeasureSpec.EXACTLY -> { // MATCH_PARENT, fill_parent, precise size
                    MeasureSpec.getSize(widthMeasureSpec)
                }
                // Under AT_MOST and UNSPECIFIED the width takes defaultHeight and the height below
                // takes defaultWidth, so the fallback size is 300dp wide by 250dp high, capped at
                // the parent's limit under AT_MOST.
                MeasureSpec.AT_MOST -> { // WRAP_CONTENT
                    minOf(defaultHeight, MeasureSpec.getSize(widthMeasureSpec))
                }
                MeasureSpec.UNSPECIFIED -> {
                    defaultHeight
                }
                else -> {
                    // getMode returns only the three modes above, so this branch just keeps the
                    // previous value.
                    viewWidth
                }
            }

            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            viewHeight = when (heightMode) {
                MeasureSpec.EXACTLY -> {
                    MeasureSpec.getSize(heightMeasureSpec)
                }
                MeasureSpec.AT_MOST -> {
                    minOf(defaultWidth, MeasureSpec.getSize(heightMeasureSpec))
                }
                MeasureSpec.UNSPECIFIED -> {
                    defaultWidth
                }
                else -> {
                    viewHeight
                }
            }

            // layoutChart reads these stored values on the next draw.
            setMeasuredDimension(viewWidth, viewHeight)
        }
    }
}
