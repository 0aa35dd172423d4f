/*
 * Draws a horizontal row of filled dots, one per item, with the dot at selectedIndex in the
 * selected color. onMeasure picks the view size, makes the dot diameter the smaller side and works
 * out how many dots fit along the longer side; onDraw caps the count to that and centers the row.
 * setTotalCount should come before setSelectPosition, because the position is checked against the
 * stored count.
 */
package oms.mmc.fortunetelling.baselibrary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import kotlin.math.max
import kotlin.math.min

class IndicatorView : View {
    private var viewWidth = 0
    private var viewHeight = 0
    private var selectedIndex = 0
    private var totalCount = 0
    private var radius = 0f
    private var maxVisibleCount = 0 //指示器最大可显示个数

    private val maxSize = dp2pxExt(100f)
    private val minSize = dp2pxExt(5f).toInt()
    private val spacing = dp2pxExt(5f)
    private var unselectedColor = Color.parseColor("#801D561C")
    private var selectedColor = Color.parseColor("#ffffff")
    private var paint: Paint? = null

    constructor(context: Context) : super(context) {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas?) {
        if (totalCount <= 0) {
            return
        }
        // The cap overwrites totalCount itself, so the larger count set earlier is not kept.
        if(totalCount > maxVisibleCount){
            totalCount = maxVisibleCount
        }
        // The row is n diameters plus n-1 gaps; width 100, radius 5, spacing 5 and 3 dots give a
        // 40 wide row with centers at 35, 50 and 65, all at y equal to radius.
        for (i in 0 until totalCount) {
            if (i == selectedIndex) {
                paint!!.color = selectedColor
            } else {
                paint!!.color = unselectedColor
            }
            // 绘制小圆点
            canvas?.drawCircle(
                (viewWidth - (2 * radius * totalCount + spacing * (totalCount - 1))) / 2 + radius + 2 * radius * i + spacing * i,
                radius,
                radius,
                paint!!
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            // AT_MOST takes the 100dp maxSize without reading the parent's limit; UNSPECIFIED
            // falls back to 5dp.
            MeasureSpec.AT_MOST -> viewWidth = maxSize
            MeasureSpec.EXACTLY -> viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.UNSPECIFIED -> viewWidth = minSize
        }
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> viewHeight = maxSize
            MeasureSpec.EXACTLY -> viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.UNSPECIFIED -> viewHeight = minSize
        }
        radius = min(viewWidth, viewHeight) / 2f
        //计算当前view最多显示个数
        val maxWidth = max(viewWidth,viewHeight)
        // The first dot needs a diameter and each further one a diameter plus spacing: 100 by 10
        // with spacing 5 gives (100 - 10) / 15 = 6, plus 1 = 7 dots.
        maxVisibleCount = ((maxWidth - 2f * radius)/(2f*radius + spacing)).toInt() + 1
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * 设置选中的颜色 和 未选中的颜色
     *
     * @param unselectedColor 未选中的颜色
     * @param selectedColor   选中的颜色值
     */
    fun setColor(unselectedColor: Int, selectedColor: Int) {
        // No invalidate here, so new colors show on the next draw.
        this.unselectedColor = unselectedColor
        this.selectedColor = selectedColor
    }

    //设置选中位置
    fun setSelectPosition(position : Int){
        // A position past the end selects the last dot that will be drawn, for example 6 when 10
        // dots are capped to 7; with no dots this gives -1, which matches no dot, as does any
        // negative position.
        selectedIndex = if (position < totalCount) position else {
            if (totalCount > maxVisibleCount) maxVisibleCount - 1 else totalCount - 1
        }
        invalidate()
    }

    /**
     * 设置指示点总数
     * @param count
     */
    fun setTotalCount(count: Int) {
        this.totalCount = count
        invalidate()
    }
}
