/*
 * Draws a bar chart with horizontal grid lines, a column of Y-axis text labels on the left and
 * wrapped X-axis text labels under each bar. Callers supply a HistogramData through setData and
 * may restyle the chart through configRes. Each onDraw call first runs layoutLabels, which
 * measures label heights, derives chartWidth, chartHeight and the origin point, and then draws the
 * grid, axes, labels and bars from those shared fields. onMeasure has to run first, because
 * layoutLabels reads the width and height fields it fills. Each bar's height is levelProgress
 * percent of chartHeight.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import kotlin.math.min

/**
 * 带刻度线的直方图
 *
 */
class RHistogramView : View {
    //********布局参数********
    private var width = 0//实际宽
    /**
     * These fields are set only in onMeasure outside edit mode, and every layout value below is
     * derived from them.
     */
    private var height = 0//实际高
    private var yLabelHeight = 0//Y轴刻度文字高度
    private var xLabelWidth = 0//x轴一个Label的最大宽
    /**
     * When this is null, layoutLabels splits chartWidth evenly among the columns; a value passed
     * to configRes replaces that split.
     */
    private var configXLabelWidth: Int? = null//configRes设置的x轴Label宽
    private var xLabelHeight = 0//X轴刻度文本高度
    private var chartWidth = 0f//实际图表宽 = width-paddingStart-paddingEnd-Y轴文本宽-padding
    private var chartHeight = 0f//实际图表高 = height-paddingTop-paddingBottom-X轴文本高-padding-Y轴文字高/2

    /**
     * While this is null, onDraw draws nothing at all.
     */
    private var data: HistogramData? = null//数据

    //********配置参数**********
    private var textPaint = TextPaint() //文字画笔
    private var linePaint = Paint()//线画笔
    private var barPaint = Paint()//柱状图画笔
    /**
     * Labels that need more lines than this are cut off, so this caps both label heights.
     */
    private var maxLines = 2//刻度文字最大显示行数
    private var xTextColor = Color.parseColor("#666666") //x轴刻度文字颜色
    private var yTextColor = Color.parseColor("#999999")//y轴刻度文字颜色
    private var gridColor = Color.parseColor("#EEEEEE")//网格线颜色
    private var axisColor = Color.parseColor("#B5B5B5")//轴线颜色
    /**
     * Bottom-left corner of the plotting area, where the X and Y axes meet; layoutLabels
     * recomputes it on each draw.
     */
    private var origin = PointF(0f, 0f)

    //********变量参数********
    private var padding = 0//文字统一的padding
    private var yLabelWidth = 0//y文本label宽
    private var defaultHeight = 0//默认高
    private var defaultWidth = 0//默认宽

    /**
     * This and the sizes below stay zero in edit mode, because initParams only converts them from
     * dp outside the editor.
     */
    private var barWidth = 0f//柱状图宽
    private var cornerRadius = 0f
    private var barGap = 0f
    private var xTextSize = 0f
    private var yTextSize = 0f

    constructor(context: Context) : super(context) {
        initParams()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initParams()
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
        initParams()
    }

    private fun initParams() {
        textPaint.isAntiAlias = true
        linePaint.isAntiAlias = true
        barPaint.isAntiAlias = true
        barPaint.style = Paint.Style.FILL_AND_STROKE
        // The layout editor's preview skips the dp conversion, and onMeasure falls back to the
        // superclass there.
        if (!isInEditMode) {
            padding = dp2pxExt(5f)
            yLabelWidth = dp2pxExt(30f)
            defaultHeight = dp2pxExt(250f)
            defaultWidth = dp2pxExt(300f)
            barWidth = dp2pxExt(12f).toFloat()
            cornerRadius = dp2pxExt(10f).toFloat()
            barGap = dp2pxExt(4f).toFloat()
            xTextSize = dp2pxExt(12f).toFloat()
            yTextSize = dp2pxExt(10f).toFloat()
            linePaint.strokeWidth = dp2pxExt(1f).toFloat()
        }
    }

    /**
     * x,y轴坐标的文本布局预处理
     */
    private fun layoutLabels() {
        data?.apply {
            yLabelHeight = 0
            xLabelHeight = 0

            // Labels are measured only on API M and newer; on older levels both label heights stay
            // zero.
            yList.forEach {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        textPaint.color = yTextColor
                        textPaint.textSize = yTextSize
                        // Each Y label is wrapped to yLabelWidth; half of the tallest one is later
                        // reserved above the top grid line so that line's label fits.
                        val build = StaticLayout.Builder.obtain(it, 0, it.length, textPaint, yLabelWidth)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .setMaxLines(maxLines)
                                .build()

                        // yLabelHeight and xLabelHeight are reset at the start of each pass and
                        // then maxed against each label of the current data set.
                        yLabelHeight = Math.max(yLabelHeight, build.height)
                    }
                }
            }



            chartWidth = (width - paddingStart - paddingEnd - yLabelWidth - padding).toFloat()
            // Example: chartWidth 300, five items and barGap 4 give 300 / 5 - 4 = 56 px per label,
            // which leaves a gap between neighbouring labels.
            xLabelWidth = configXLabelWidth ?: (chartWidth / (xList.size) - barGap).toInt()


            xList.forEach {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        textPaint.color = xTextColor
                        textPaint.textSize = xTextSize
                        val build = StaticLayout.Builder.obtain(it.xText, 0, it.xText.length, textPaint, xLabelWidth)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .setMaxLines(maxLines)
                                .build()

                        xLabelHeight = Math.max(xLabelHeight, build.height)
                    }

                }
            }

            // Example: height 250 with no vertical padding, xLabelHeight 30, padding 5 and
            // yLabelHeight 14 give 250 - 30 - 5 - 7 = 208.
            chartHeight = height - paddingTop - paddingBottom - xLabelHeight - padding - (yLabelHeight / 2f)
            // origin.x sits just right of the Y label column plus padding, and origin.y sits just
            // above the X label band.
            origin.set((paddingStart + yLabelWidth + padding).toFloat(), (height - paddingBottom - xLabelHeight - padding).toFloat())
        }
    }

    /**
     * 一些配置
     */
    fun configRes(xTextColor: Int?, yTextColor: Int?, gridColor: Int?, axisColor: Int?, xLabelWidth: Int?, barWidth: Float?, xTextSize: Float?, yTextSize: Float?, maxLines: Int?, needsInvalidate: Boolean = false) {
        // A value set here is kept by layoutLabels() in place of the width computed from
        // chartWidth.
        this.xLabelWidth = xLabelWidth ?: this.xLabelWidth
        // xLabelWidth is recomputed on every layout pass, so only this copy keeps the configured
        // width over later draws.
        this.configXLabelWidth = xLabelWidth ?: this.configXLabelWidth

        this.barWidth = barWidth ?: this.barWidth
        this.xTextColor = xTextColor ?: this.xTextColor
        this.yTextColor = yTextColor ?: this.yTextColor
        this.gridColor = gridColor ?: this.gridColor
        this.axisColor = axisColor ?: this.axisColor
        this.xTextSize = xTextSize ?: this.xTextSize
        this.yTextSize = yTextSize ?: this.yTextSize
        this.maxLines = maxLines ?: this.maxLines
        // Without needsInvalidate, the new values appear on the next redraw that something else
        // triggers.
        if (needsInvalidate) invalidate()
    }

    /**
     * Layout is redone on every draw, so changes from setData or configRes take effect without a
     * separate layout step; the bars are drawn last, on top of grid and axes.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.let { canvas ->
            data?.let { data ->

                layoutLabels()
                // Each X item owns a column of this width, and its bar is centred in that column.
                val xWidth = chartWidth / (data.xList.size)
                // yList entries are grid rows, so the height is split into size-1 gaps; with 5
                // labels and a 400px chart each gap is 100px. A single label gives a zero step.
                val yHeight = if (data.yList.size > 1) chartHeight / (data.yList.size - 1) else 0f

                //画横线
                linePaint.color = gridColor
                repeat(data.yList.size) {
                    canvas.drawLine(origin.x, origin.y - (it * yHeight), (width - paddingEnd).toFloat(), origin.y - (it * yHeight), linePaint)
                }

                linePaint.color = axisColor
                canvas.drawLine(origin.x, origin.y, (width - paddingEnd).toFloat(), origin.y, linePaint)//X轴
                // The Y axis reaches up to paddingTop, half a Y label height above the top grid
                // line.
                canvas.drawLine(origin.x, origin.y, origin.x, paddingTop.toFloat(), linePaint)//Y轴

                //画Y轴刻度文字
                canvas.save()
                // Shifting up by half the label height centres the first label on origin.y, so
                // yList[0] labels the bottom grid line.
                canvas.translate(paddingStart.toFloat(), origin.y - (yLabelHeight / 2f))
                data.yList.forEach {
                    val translateX = 0f
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            textPaint.color = yTextColor
                            textPaint.textSize = yTextSize
                            val build = StaticLayout.Builder.obtain(it, 0, it.length, textPaint, yLabelWidth)
                                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .setMaxLines(maxLines)
                                    .build()
                            build.draw(canvas)
                            // The labels stay in one column and climb one grid step each, so yList
                            // keeps the same order as the grid lines.
                            canvas.translate(translateX, -yHeight)
                        }

                    }
                }
                canvas.restore()

                //画X轴刻度文字
                canvas.save()
                // Starting barGap / 2 into the first column centres a label of the default width
                // xWidth - barGap inside its column.
                canvas.translate(origin.x + (barGap / 2f), origin.y + padding)
                data.xList.forEach {

                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            textPaint.color = xTextColor
                            textPaint.textSize = xTextSize

                            val build = StaticLayout.Builder.obtain(it.xText, 0, it.xText.length, textPaint, xLabelWidth)
                                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .setMaxLines(maxLines)
                                    .build()
                            build.draw(canvas)
                            // Each label moves one column to the right, so label i lines up with
                            // bar i.
                            canvas.translate(xWidth, 0f)
                        }
                    }
                }
                canvas.restore()

                //画柱状图
                data.xList.forEachIndexed { index, xItem ->

                    barPaint.color = xItem.color

                    //上半圆柱
                    canvas.drawRoundRect(origin.x + (xWidth - barWidth) / 2f + xWidth * index, origin.y - chartHeight * xItem.levelProgress / 100f,
                            origin.x + xWidth / 2f + barWidth / 2f + xWidth * index,
                            origin.y,
                            cornerRadius,
                            cornerRadius,
                            barPaint)

                    //下半矩阵
                    canvas.drawRect(origin.x + (xWidth - barWidth) / 2f + xWidth * index, origin.y - min(cornerRadius, (chartHeight * xItem.levelProgress / 100f)),
                            origin.x + xWidth / 2f + barWidth / 2f + xWidth * index,
                            origin.y,
                            barPaint)
                }
            }
        }
    }

    /**
     * Width honours the offered size; height uses the default for both AT_MOST and UNSPECIFIED,
     * and only EXACTLY changes it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.EXACTLY -> {
                    width = MeasureSpec.getSize(widthMeasureSpec)
                }

                MeasureSpec.AT_MOST -> {
                    // AT_MOST reports the default size, limited to the space offered.
                    width = min(defaultWidth, MeasureSpec.getSize(widthMeasureSpec))
                }

                MeasureSpec.UNSPECIFIED -> {
                    width = defaultWidth
                }
            }

            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.EXACTLY -> {
                    height = MeasureSpec.getSize(heightMeasureSpec)
                }

                MeasureSpec.AT_MOST -> {
                    // Unlike width, this ignores the size offered and takes defaultHeight as it
                    // is.
                    height = defaultHeight
                }

                MeasureSpec.UNSPECIFIED -> {
                    height = defaultHeight
                }
            }
            setMeasuredDimension(width, height)
        }
    }


    /**
     * The new data replaces the old; its labels are measured during the redraw this requests.
     */
    fun setData(data: HistogramData) {
        this.data = data
        invalidate()
    }

    //列表对象: xList，左侧刻度文字列表(其数量即Y轴网格线数)
    data class HistogramData(
            var xList: ArrayList<HistogramXItem>,
            var yList: ArrayList<String>) {

        /**
         * yList gives the grid rows from the bottom up: its size is the number of grid lines, and
         * its strings are drawn as the Y labels.
         */
        override fun toString(): String = "Item(xList=$xList, yList=$yList)"
    }

    // 横坐标：颜色、百分比(对应高度等份数)、描述
    data class HistogramXItem(
            var xText: String,
            var levelProgress: Int,
            var color: Int = getColorForResExt(R.color.lj_service_color_e6b476)) {

        /**
         * levelProgress is read as a percentage of chartHeight, and the color defaults to a
         * resource color when it is not given.
         */
        override fun toString(): String = "XItem(xText=$xText, levelProgress=$levelProgress, color=$color)"
    }


}
