/*
 * Draws a grid line chart in which each entry of a string list is one row, and the entry parsed as
 * an integer sets how far right its point sits. onMeasure stores the size in viewWidth and
 * viewHeight, which onDraw uses to space the grid. config and setData change the grid counts,
 * colours or data and call invalidate to redraw. One shared Paint and Path are reused for every
 * layer, so each layer sets its own style and colour before drawing.
 */
package oms.mmc.liba_power.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt

/**
 * 网格折线图：每行一个数值，连线并填充
 */
class MBTIView : View {
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var data: List<String>? = null
    private var defaultWidth: Int = 210f.dp2pxExt()
    private var defaultHeight: Int = 110f.dp2pxExt()
    private var padding: Float = 15f.dp2pxExt().toFloat()
    private var paint = Paint()
    private var path = Path()

    private var gridColor: Int = Color.parseColor("#EEEEEE")
    private var lineColor: Int = Color.parseColor("#E6B476")
    private var pointColor: Int = Color.parseColor("#E6B476")
    private var fillColor: Int = Color.parseColor("#4DE6B476")
    private var textColor: Int = Color.parseColor("#333333")
    private var textSize: Float = 10F

    private var columnCount = 7
    private var rowCount = 4


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        paint.isAntiAlias = true
    }

    /**
     * Only non-null arguments replace current values; omitted ones keep what was set before.
     */
    fun config(columnCount: Int? = null,
               rowCount: Int? = null,
               gridColor: Int? = null,
               lineColor: Int? = null,
               pointColor: Int? = null,
               fillColor: Int? = null,
               textColor: Int? = null,
               textSize: Float? = null) {
        if (columnCount != null) this.columnCount = columnCount
        if (rowCount != null) this.rowCount = rowCount

        if (gridColor != null) this.gridColor = gridColor
        if (lineColor != null) this.lineColor = lineColor
        if (pointColor != null) this.pointColor = pointColor
        if (fillColor != null) this.fillColor = fillColor
        if (textColor != null) this.textColor = textColor
        if (textSize != null) this.textSize = textSize
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //网格横向间距
        val gridHorizontalSpan = (viewWidth - 2 * padding) / (columnCount - 1)
        //格子纵向间距
        val gridVerticalSpan = (viewHeight - 2 * padding) / (rowCount - 1)

        paint.style = Paint.Style.STROKE
        paint.color = gridColor
        paint.strokeWidth = 0.5f.dp2pxExt().toFloat()
        for (i in 0 until rowCount) {//画横向网格
            canvas?.drawLine(padding, padding + i * gridVerticalSpan, viewWidth - padding, padding + i * gridVerticalSpan, paint)
        }
        for (i in 0 until columnCount) {//画纵向网格
            canvas?.drawLine(padding + i * gridHorizontalSpan, padding, padding + i * gridHorizontalSpan, viewHeight - padding, paint)
        }

        //计算点，然后整合一起画线填充啊
        val points = mutableListOf<PointF>()
        val labels = mutableListOf<String>()
        // Entries that do not parse as integers are skipped, but a kept entry still uses its
        // original index as its row; labels gets the kept strings in the same order as points, so
        // the two lists share indices.
        data?.forEachIndexed { index, s ->
            val value = s.toIntOrNull()
            value?.let {
                // An entry is kept only when its row index is below rowCount and its value does
                // not overshoot the right edge.
                if (index < rowCount && value <= (columnCount - 1) * 2) {
                    // Each value unit is half a column: with columnCount 7, width 210dp and
                    // padding 15dp, the span is (210-30)/6 = 30dp, so value 5 gives x = 15 +
                    // 5*30/2 = 90dp, and the maximum 12 lands on the right edge at 195dp.
                    points.add(PointF(padding + it * gridHorizontalSpan / 2f, padding + index * gridVerticalSpan))
                    labels.add(s)
                }
            }
        }

        //填充
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        path.reset()
        // Going from the top-left grid corner through the points down to the bottom-left corner
        // shades the area between the left edge and the polyline; a FILL draw closes the contour
        // back to its start.
        path.moveTo(padding, padding)
        points.forEach { path.lineTo(it.x, it.y) }
        path.lineTo(padding, viewHeight - padding)
        canvas?.drawPath(path, paint)

        //点
        paint.style = Paint.Style.FILL
        paint.color = pointColor
        points.forEach { canvas?.drawCircle(it.x, it.y, 3f.dp2pxExt().toFloat(), paint) }


        //线
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f.dp2pxExt().toFloat()
        paint.color = lineColor
        path.reset()
        // The first kept point starts the contour, so the stroke does not join the corner that the
        // fill path uses.
        points.forEachIndexed { index, pointF ->
            if (index == 0) {
                path.moveTo(pointF.x, pointF.y)
            } else {
                path.lineTo(pointF.x, pointF.y)
            }
        }
        canvas?.drawPath(path, paint)


        //grid 上的数字
        paint.style = Paint.Style.FILL
        // textSize is treated as dp; each label sits 3dp right of and below its point and is drawn
        // last so it stays above the line and dots.
        paint.textSize = textSize.dp2pxExt().toFloat()
        paint.color = textColor
        points.forEachIndexed { index, pointF ->
            labels.getOrNull(index)?.let {
                canvas?.drawText(it, pointF.x + 3f.dp2pxExt(), pointF.y + 3f.dp2pxExt(), paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST and UNSPECIFIED both fall back to the defaults, so a wrap_content view is 210dp
        // by 110dp.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            //精准值
            MeasureSpec.EXACTLY -> viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            //最大值模式
            MeasureSpec.AT_MOST -> viewWidth = defaultWidth
            //不指定
            MeasureSpec.UNSPECIFIED -> viewWidth = defaultWidth
        }
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            //精准值
            MeasureSpec.EXACTLY -> viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            //最大值模式
            MeasureSpec.AT_MOST -> viewHeight = defaultHeight
            //不指定
            MeasureSpec.UNSPECIFIED -> viewHeight = defaultHeight
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }


    /**
     * A null list is ignored, and the data set before stays on screen.
     */
    fun setData(data: List<String>?) {
        data?.let {
            this.data = it
            invalidate()
        }
    }
}
