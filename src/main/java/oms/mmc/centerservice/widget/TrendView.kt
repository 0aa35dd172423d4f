/*
 * Draws a smoothed score trend chart: a plot area with horizontal grid lines and labels on the
 * left, x labels along the bottom, a gradient curve through one point per TrendViewBean, and a
 * gradient fill and marker dot at the checked point. Callers set data and colours through the
 * setters, then redraw through the redraw flag or invalidate(). onMeasure stores the size in the
 * private width and height fields. onDraw runs computeLayout to get the plot size and spacing,
 * then drawXLabels draws the x labels and also writes each bean's pointF. The fill, curve, marker
 * line and dot passes read those points, so drawXLabels has to run before them. One Paint is
 * shared by the shape passes, and each pass sets its own colour, style and width first.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.min
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/**
 * Plots scores on a 0 to 100 scale. A score of 100 lands on the topmost grid line, and 0 lands on
 * the x axis.
 */
class TrendView : View {

    companion object {
        /**
         * Accepted by setFreestyle. Any other value leaves the colours unchanged.
         */
        val MODE_LOVE = 1
        val MODE_BUSINESS_MONEY = 2
        val MODE_STUDY = 3
    }


    /**
     * These fields hide View's own width and height. They are filled only by onMeasure, so every
     * layout calculation uses the last measured size.
     */
    private var width = 0
    private var height = 0
    /**
     * Added on each side of the plot in every position formula. Nothing in this class assigns it,
     * so it stays 0.
     */
    private var margin = 0f
    private var plotWidth = 0f //坐标轴的宽度
    private var plotHeight = 0f //坐标轴的高度

    private var xStep = 0f // x轴每个数据之间的默认距离
    private var valueScale = 0f //坐标轴的放大值
    private var yStep = 0f  // y轴每个数据之间的默认距离
    private var minY = 0f  // 填充渐变的起始y坐标

    /**
     * Holds the caller's bean objects. drawXLabels writes pointF into those same objects.
     */
    private var xData = arrayListOf<TrendViewBean>()
    /**
     * Grid line labels from bottom to top. Index 0 is the lowest line.
     */
    private var yData = arrayListOf<String>()
    /**
     * Shared by the background, grid, fill, curve and dot passes. Any shader set on it must be
     * cleared before the next pass uses it.
     */
    private var paint = Paint()
    private var xLabelPaint = TextPaint()
    private var yLabelPaint = TextPaint()

    /**
     * Reused scratch objects, so a draw pass creates no Rect or RectF.
     */
    private var textBounds = Rect()
    private var rect = RectF()

    private var path = Path()
    private var coordinateBgColor = Color.parseColor("#00000000")
    private var xLabelColor = Color.parseColor("#999999")
    private var yLabelColor = Color.parseColor("#999999")
    private var verticalLineColor = Color.parseColor("#00000000")
    private var horizontalLineColor = Color.parseColor("#e2e2e2")
    private var lineStartColor = Color.parseColor("#FD97E9")
    private var lineEndColor = Color.parseColor("#FF717E")
    private var centerCircleOuterColor = Color.parseColor("#ffffff")
    private var centerCircleInnerColor = Color.parseColor("#FE2D5C")
    private var shadowColor = Color.parseColor("#FF6C94")
    private var xTextSize = 0f
    private var yTextSize = 0f
    /**
     * Corner radius in pixels for the plot background. It is used as given, with no dp conversion.
     */
    private var roundRadius: Int = 0


    /**
     * Size reported when the parent does not give an exact size.
     */
    private var defaultWidth = 0
    private var defaultHeight = 0
    private var yAxisWidth = 0
    private var xAxisHeight = 0

    /**
     * In the layout editor the dp-based sizes stay 0. onDraw and onMeasure skip their own logic
     * there.
     */
    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            xTextSize = dp2pxExt(10f).toFloat()
            yTextSize = dp2pxExt(10f).toFloat()
            defaultWidth = dp2pxExt(300f)
            defaultHeight = dp2pxExt(200f)
            yAxisWidth = dp2pxExt(35f)
            xAxisHeight = dp2pxExt(20f)

        }
        paint.apply {
            isAntiAlias = true //抗锯齿
            strokeCap = Paint.Cap.ROUND //圆角
        }
        xLabelPaint.apply {
            isAntiAlias = true
        }
        yLabelPaint.apply {
            isAntiAlias = true
        }

        // Five default grid levels, so a chart shows a grid before setYData is called.
        yData.apply {
            add("1")
            add("2")
            add("3")
            add("4")
            add("5")
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        if (!isInEditMode) {
            xTextSize = dp2pxExt(10f).toFloat()
            yTextSize = dp2pxExt(10f).toFloat()
            defaultWidth = dp2pxExt(300f)
            defaultHeight = dp2pxExt(200f)
            yAxisWidth = dp2pxExt(35f)
            xAxisHeight = dp2pxExt(20f)

        }
        paint.apply {
            isAntiAlias = true //抗锯齿
            strokeCap = Paint.Cap.ROUND //圆角
        }
        xLabelPaint.apply {
            isAntiAlias = true
        }
        yLabelPaint.apply {
            isAntiAlias = true
        }

        yData.apply {
            add("1")
            add("2")
            add("3")
            add("4")
            add("5")
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        if (!isInEditMode) {
            xTextSize = dp2pxExt(10f).toFloat()
            yTextSize = dp2pxExt(10f).toFloat()
            defaultWidth = dp2pxExt(300f)
            defaultHeight = dp2pxExt(200f)
            yAxisWidth = dp2pxExt(35f)
            xAxisHeight = dp2pxExt(20f)
        }
        paint.apply {
            isAntiAlias = true //抗锯齿
            strokeCap = Paint.Cap.ROUND //圆角
        }
        xLabelPaint.apply {
            isAntiAlias = true
        }
        yLabelPaint.apply {
            isAntiAlias = true
        }

        yData.apply {
            add("1")
            add("2")
            add("3")
            add("4")
            add("5")
        }
    }

    /**
     * Called at the start of every onDraw, so size and data changes take effect on the next draw
     * with no extra setup.
     */
    private fun computeLayout() {
        plotWidth = width - paddingStart - margin - yAxisWidth - margin - paddingEnd
        plotHeight = height - paddingTop - margin - xAxisHeight - margin - paddingBottom
        // Splits the height into size+1 bands and uses size of them, which leaves one band free
        // above the top line. For example, plotHeight 150 with 5 labels gives 150/6 = 25, so
        // valueScale is 125 and yStep is 25.
        valueScale = (plotHeight / (yData.size + 1)).times(yData.size)
        // Each point takes one xStep. drawLineCurve also uses one extra xStep past the last point
        // for its tail.
        xStep = plotWidth.div(xData.size)
        yStep = valueScale.div(yData.size)
    }

    private fun drawVerticalLines(canvas: Canvas) {
        paint.apply {
            color = verticalLineColor
            style = Paint.Style.FILL
            strokeWidth = dp2pxExt(0.5f).toFloat()

        }
        // Only checked beans get a line. The default colour is transparent, so the line shows only
        // after setCoordinateBgColor sets a non-zero vertical colour.
        xData.forEach {
            if (it.isCheck) {
                canvas.drawLine(
                    it.pointF.x,
                    paddingTop + margin,
                    it.pointF.x,
                    paddingTop + margin + plotHeight,
                    paint
                )
            }
        }
    }

    private fun drawPoints(canvas: Canvas) {
        paint.apply {
            style = Paint.Style.FILL
            strokeWidth = dp2pxExt(1f).toFloat()
        }
        xData.forEach {
            if (it.isCheck) {
                paint.color = centerCircleOuterColor
                // A 6dp ring in the outer colour, covered by a 4dp dot in the inner colour.
                canvas.drawCircle(it.pointF.x, it.pointF.y, dp2pxExt(6f).toFloat(), paint)
                paint.color = centerCircleInnerColor
                canvas.drawCircle(it.pointF.x, it.pointF.y, dp2pxExt(4f).toFloat(), paint)
            }
        }
    }

    private fun drawBackground(canvas: Canvas) {
        paint.apply {
            color = coordinateBgColor
            style = Paint.Style.FILL
            strokeWidth = dp2pxExt(1f).toFloat()
        }
        // The plot rectangle: right of the label column and above the x label band.
        rect.set(
            paddingStart + margin + yAxisWidth,
            paddingTop + margin,
            width - paddingEnd - margin,
            height - paddingBottom - margin - xAxisHeight
        )
        canvas.drawRoundRect(rect, roundRadius.toFloat(), roundRadius.toFloat(), paint)
    }

    private fun drawLineCurve(canvas: Canvas) {
        paint.apply {
            color = lineEndColor
            style = Paint.Style.STROKE
            strokeWidth = dp2pxExt(2f).toFloat()
            // Diagonal gradient across the plot, from the start colour at the left edge to the end
            // colour at the right edge.
            shader = LinearGradient(
                paddingStart + margin + yAxisWidth,
                0f,
                width - paddingEnd - margin,
                height.toFloat(),
                lineStartColor,
                lineEndColor,
                Shader.TileMode.CLAMP
            )
        }

        path.reset()
        xData.forEachIndexed { index, bean ->
            if (index == 0) {
                path.moveTo(bean.pointF.x, bean.pointF.y)
            } else {
                val pre = xData[index - 1]
                // Both control points sit at the horizontal midpoint, one at the previous y and
                // one at the current y. The curve leaves and reaches each point flat, so it eases
                // between values without overshooting them.
                path.cubicTo(
                    (pre.pointF.x + bean.pointF.x) / 2,
                    pre.pointF.y,
                    (pre.pointF.x + bean.pointF.x) / 2,
                    bean.pointF.y,
                    bean.pointF.x,
                    bean.pointF.y
                )
            }
        }

        // Adds a tail one xStep past the last point, ending halfway between the last two y values.
        // With points at y 40 and 80, the tail ends at y 60.
        if (xData.size >= 2) {
            val last = xData[xData.size - 1].pointF
            val preLast = xData[xData.size - 2].pointF
            path.cubicTo(
                (last.x + (last.x + xStep)) / 2, last.y,
                (last.x + (last.x + xStep / 2)) / 2, (last.y + preLast.y) / 2,
                last.x + xStep, (last.y + preLast.y) / 2
            )
        }

        canvas.drawPath(path, paint)
        // Cleared so later passes that use the shared paint do not pick up this gradient.
        paint.shader = null
    }

    /**
     * Fills the area under the curve from the plot's left edge up to each checked bean. The fill
     * fades from shadowColor at the highest point reached so far down to transparent at the x
     * axis.
     */
    private fun drawAreaGradient(canvas: Canvas) {
        paint.apply {
            color = shadowColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = dp2pxExt(0.1f).toFloat()
        }

        path.reset()

        // Starts on the x axis at the plot's left edge. The first bean sits at that same x, so the
        // first lineTo is a vertical rise.
        path.moveTo(
            paddingStart + margin + yAxisWidth,
            paddingTop + margin + plotHeight
        )
        // minY starts at the x axis, the lowest y inside the plot, so the min below moves it up to
        // the highest point reached.
        minY = paddingTop + margin + plotHeight
        // Uses the same midpoint control points as drawLineCurve, so the top of the fill follows
        // the stroked curve.
        xData.forEachIndexed { index, task ->
            if (index == 0) {
                path.lineTo(task.pointF.x, task.pointF.y)
            } else {
                val old = xData[index - 1]
                path.cubicTo(
                    (old.pointF.x + task.pointF.x) / 2,
                    old.pointF.y,
                    (old.pointF.x + task.pointF.x) / 2,
                    task.pointF.y,
                    task.pointF.x,
                    task.pointF.y
                )
            }

            minY = min(minY, task.pointF.y)

            if (task.isCheck) {
                // Drops straight down to the axis and closes the shape, so the fill ends under the
                // checked point.
                path.lineTo(task.pointF.x, paddingTop + margin + plotHeight)
                path.close()
                paint.shader =
                    LinearGradient(
                        paddingStart + margin + yAxisWidth,
                        minY,
                        task.pointF.x,
                        paddingTop + margin + plotHeight,
                        shadowColor,
                        Color.TRANSPARENT,
                        Shader.TileMode.CLAMP
                    )
                canvas.drawPath(path, paint)
                paint.shader = null
            }
        }
    }

    //画x轴文字
    private fun drawXLabels(canvas: Canvas) {
        // Sets each bean's pointF. Every later pass in onDraw reads those points.
        xLabelPaint.color = xLabelColor
        xLabelPaint.textSize = xTextSize
        xData.forEachIndexed { index, bean ->
            textBounds.setEmpty()
            xLabelPaint.getTextBounds(bean.xContent, 0, bean.xContent.length, textBounds)
            // The first label is shifted left by only a third of its width, not half. That keeps
            // more of it inside the plot at the left edge.
            if (index == 0) {
                canvas.drawText(
                    bean.xContent,
                    paddingStart + margin + yAxisWidth + xStep * index - (textBounds.width() / 3),
                    height - paddingBottom - margin - ((xAxisHeight.toFloat() - textBounds.height()) / 2),
                    xLabelPaint
                )
            } else {
                canvas.drawText(
                    bean.xContent,
                    paddingStart + margin + yAxisWidth + xStep * index - (textBounds.width() / 2),
                    height - paddingBottom - margin - ((xAxisHeight.toFloat() - textBounds.height()) / 2),
                    xLabelPaint
                )
            }
            // x moves along in steps of xStep. y is the axis minus score/100 times valueScale.
            // With plotHeight 150, valueScale 125 and score 60, y is 150 minus 75, or 75 below the
            // plot top.
            bean.pointF.set(
                paddingStart + margin + yAxisWidth + xStep * index,
                plotHeight - (bean.score / 100) * valueScale + paddingTop + margin
            )
        }
    }

    /**
     * Draws one line per y label at (index+1)*yStep above the axis. No line is drawn on the axis
     * itself.
     */
    private fun drawHorizontalLines(canvas: Canvas) {
        paint.apply {
            color = horizontalLineColor
            style = Paint.Style.FILL
            strokeWidth = dp2pxExt(0.5f).toFloat()
        }
        // Starts one margin to the right of the plot's left edge.
        yData.forEachIndexed { index, y ->
            canvas.drawLine(
                paddingStart + margin + yAxisWidth + margin,
                height - paddingBottom - margin - xAxisHeight - (index + 1) * yStep,
                width - paddingEnd - margin,
                height - paddingBottom - margin - xAxisHeight - (index + 1) * yStep,
                paint
            )
        }
    }

    //绘制y轴数据,注意y轴不需要初始点的偏移
    private fun drawYLabels(canvas: Canvas) {
        // Index 0 goes on the lowest grid line.
        yLabelPaint.color = yLabelColor
        yLabelPaint.textSize = yTextSize
        yData.forEachIndexed { index, data ->
            textBounds.setEmpty()
            yLabelPaint.getTextBounds(data, 0, data.length, textBounds)

            // Centred across the label column. The baseline sits half the text height below its
            // grid line, so the text looks centred on the line.
            canvas.drawText(
                data, paddingStart + margin + ((yAxisWidth.toFloat() - textBounds.width()) / 2),
                height.toFloat() - paddingBottom - margin - xAxisHeight - yStep * (index + 1) + textBounds.height() / 2, yLabelPaint
            )

        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // In the editor the dp sizes are 0, so nothing is drawn.
        if (isInEditMode) return
        computeLayout()
        // The draw order sets the layering. The background comes first, then labels and grid, fill
        // and line, and the vertical markers and dots end up on top.
        canvas?.apply {
            drawBackground(this)
            drawXLabels(this)
            drawYLabels(this)
            drawHorizontalLines(this)
            drawAreaGradient(this)
            drawLineCurve(this)
            drawVerticalLines(this)
            drawPoints(this)

        }
    }

    /**
     * Only an exact size is taken from the parent. Both AT_MOST and UNSPECIFIED use the default
     * 300x200dp, even when AT_MOST allows less room.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                width = defaultWidth
            }
            MeasureSpec.EXACTLY -> {
                width = MeasureSpec.getSize(widthMeasureSpec)
            }
            MeasureSpec.UNSPECIFIED -> {
                width = defaultWidth
            }

        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                height = defaultHeight
            }
            MeasureSpec.EXACTLY -> {
                height = MeasureSpec.getSize(heightMeasureSpec)
            }
            MeasureSpec.UNSPECIFIED -> {
                height = defaultHeight
            }
        }
        // Also stores the size that computeLayout reads during the next draw.
        setMeasuredDimension(width, height)
    }

    /**
     * 设置红点颜色
     * @param out 红点外圆颜色
     * @param `in` 红点内圆颜色
     * @param redraw 是否刷新
     */
    fun setCenterCircleColor(@ColorInt out: Int, @ColorInt `in`: Int, redraw: Boolean = false) {
        // A value of 0 leaves the colour unchanged, so fully transparent black (0) cannot be set
        // through this setter. The same rule holds in every colour setter below.
        if (out != 0) centerCircleOuterColor = out
        if (`in` != 0) centerCircleInnerColor = `in`
        if (redraw) invalidate()
    }

    /**
     * 设置坐标系的颜色
     * @param bg 背景颜色
     * @param vertical 垂直线颜色
     * @param horizontal 水平线颜色
     * @param redraw 是否刷新
     */
    fun setCoordinateBgColor(
        @ColorInt bg: Int,
        @ColorInt vertical: Int,
        @ColorInt horizontal: Int,
        redraw: Boolean = false
    ) {
        // A zero value keeps the current colour.
        if (bg != 0) coordinateBgColor = bg
        if (vertical != 0) verticalLineColor = vertical
        if (horizontal != 0) horizontalLineColor = horizontal
        if (redraw) invalidate()
    }

    /**
     * 设置坐标系的圆角
     * @param round 坐标系的圆角
     * @param redraw 是否刷新
     */
    fun setCoordinateRoundRadius(round: Int, redraw: Boolean = false) {
        // Any value is accepted, including 0 and negative values.
        roundRadius = round
        if (redraw) invalidate()
    }

    /**
     * 设置效果的自由模板
     * @param trendType 效果类型
     */
    fun setFreestyle(trendType: Int) {
        // The first two calls pass false, and setCenterCircleColor passes true, so the three
        // changes cause one invalidate.
        when (trendType) {
            MODE_LOVE -> {
                setLineColor(
                    Color.parseColor("#FF3A8E"), Color.parseColor("#FF3A8E"), false
                )
                setShadowColor(Color.parseColor("#D62A4C"), false)
                setCenterCircleColor(
                    Color.parseColor("#ffffff"), Color.parseColor("#FF3A8E"), true
                )
            }
            MODE_BUSINESS_MONEY -> {
                setLineColor(
                    Color.parseColor("#FFBF36"), Color.parseColor("#FEE80B"), false
                )
                setShadowColor(Color.parseColor("#FFBF36"), false)
                setCenterCircleColor(
                    Color.parseColor("#ffffff"), Color.parseColor("#FCCC00"), true
                )
            }
            MODE_STUDY -> {
                setLineColor(
                    Color.parseColor("#96C1FC"), Color.parseColor("#23A4FF"), false
                )
                setShadowColor(Color.parseColor("#2B8EFF"), false)
                setCenterCircleColor(
                    Color.parseColor("#ffffff"), Color.parseColor("#2D7CFE"), true
                )
            }
        }
    }


    /**
     * 设置线条颜色
     * @param start 起始颜色
     * @param end 结束颜色
     * @param redraw 是否刷新
     */
    fun setLineColor(@ColorInt start: Int, @ColorInt end: Int, redraw: Boolean = false) {
        // The curve gradient reads these two colours on each draw.
        if (start != 0) lineStartColor = start
        if (end != 0) lineEndColor = end
        if (redraw) invalidate()
    }

    /**
     * 设置阴影颜色
     * @param shadow 阴影颜色
     * @param redraw 是否刷新
     */
    fun setShadowColor(@ColorInt shadow: Int, redraw: Boolean = false) {
        // Used as the top colour of the fill gradient.
        if (shadow != 0) shadowColor = shadow
        if (redraw) invalidate()
    }

    /**
     * 设置坐标轴文字颜色
     * @param x x轴颜色
     * @param y y轴颜色
     * @param redraw 是否刷新
     */
    fun setTextColor(@ColorInt x: Int, @ColorInt y: Int, redraw: Boolean = false) {
        if (x != 0) xLabelColor = x
        if (y != 0) yLabelColor = y
        if (redraw) invalidate()
    }

    /**
     * 设置x坐标数据以及分数
     * @param xData 数据集
     * @param redraw 是否刷新
     */
    fun setXData(xData: List<TrendViewBean>, redraw: Boolean = false) {
        // An empty list is ignored, so the previous beans stay. The list is copied, but the beans
        // are shared with the caller, and their pointF changes on each draw.
        if (xData.isNotEmpty()) {
            this.xData.clear()
            this.xData.addAll(xData)
        }
        if (redraw) invalidate()
    }

    /**
     * 设置y轴数据
     * @param yData 数据集
     * @param redraw 是否刷新
     */
    fun setYData(yData: List<String>, redraw: Boolean = false) {
        // An empty list is ignored, so the previous labels stay. The number of labels sets the
        // grid spacing and the headroom above the top line.
        if (yData.isNotEmpty()) {
            this.yData.clear()
            this.yData.addAll(yData)
        }
        if (redraw) invalidate()
    }
}
