/*
 * Draws a ring chart. Each item holds a score and a color string, and onDraw lays one pie wedge
 * per item, clockwise from the top in list order. It then covers the middle with a circle in
 * centerColor, leaving a band holeWidth dp wide. setData replaces the items and the optional
 * center settings, then redraws. onMeasure sets the size that onDraw centers the chart in.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class RArcView : View {

    /**
     * score is a percentage of the full circle, and null counts as 0. colorStr is parsed with
     * Color.parseColor, and null falls back to #999999.
     */
    data class ArcItem(
        var score: Double?,
        var colorStr: String?
    )

    /**
     * onMeasure sets this size without making it square, so onDraw uses the smaller side for the
     * radius.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0


    val circlePaint = Paint()

    val arcPaint = Paint()

    val arcBounds = RectF()

    var centerColor = "#ffffff"
    /**
     * This is the width of the visible ring in dp; it is converted to pixels with dp2pxExt on each
     * draw.
     */
    var holeWidth = 15f

    /**
     * Items are drawn in list order, and each wedge starts where the previous one ended.
     */
    val items = arrayListOf<ArcItem>()

    //默认宽高
    var defaultWidth: Int = 0
    var defaultHeight: Int = 0

    /**
     * The paints are set up even in edit mode; only the dp defaults are skipped.
     */
    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            defaultHeight = dp2pxExt(250f)
            defaultWidth = dp2pxExt(250f)
        }
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL_AND_STROKE

        arcPaint.isAntiAlias = true
        arcPaint.style = Paint.Style.FILL_AND_STROKE
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        if (!isInEditMode) {
            defaultHeight = dp2pxExt(250f)
            defaultWidth = dp2pxExt(250f)
        }
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL_AND_STROKE

        arcPaint.isAntiAlias = true
        arcPaint.style = Paint.Style.FILL_AND_STROKE
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultInt: Int) : super(
        context,
        attributeSet,
        defaultInt
    ) {
        if (!isInEditMode) {
            defaultHeight = dp2pxExt(250f)
            defaultWidth = dp2pxExt(250f)
        }
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL_AND_STROKE

        arcPaint.isAntiAlias = true
        arcPaint.style = Paint.Style.FILL_AND_STROKE
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isInEditMode) {
            return
        }
        // The radius is the integer half of the smaller side, so 250 by 300 gives 125. The square
        // arcBounds is centered in the view.
        var radius = measuredHeight.coerceAtMost(measuredWidth) / 2

        arcBounds.setEmpty()

        arcBounds.set(
            measuredWidth / 2f - radius,
            measuredHeight / 2f - radius,
            measuredWidth / 2f + radius,
            measuredHeight / 2f + radius,
        )

        // -90° is the top of the circle, and positive sweeps run clockwise.
        var currentAngle = -90f

        items.forEach {
            try {
                // An unparsable color string is logged, and the wedge keeps whatever color
                // arcPaint held before, which is the previous item's color.
                arcPaint.color = Color.parseColor(it.colorStr ?: "#999999")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Scores are not normalized. A score of 25 gives a 90° wedge; totals under 100 leave a
            // gap before the start, and totals over 100 draw past it.
            val sweepAngle = (it.score ?: 0.0) / 100f * 360f
            // With useCenter set to true, each wedge is filled to the center, and the center
            // circle then covers the inner part.
            canvas?.drawArc(arcBounds, currentAngle, sweepAngle.toFloat(), true, arcPaint)
            currentAngle += sweepAngle.toFloat()
        }
        try {
            // A bad centerColor is logged the same way as a bad wedge color, and circlePaint keeps
            // its previous color.
            circlePaint.color = Color.parseColor(centerColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Subtracting the hole width from the radius leaves the ring. For example, radius 125 px
        // with a holeWidth that converts to 30 px gives an inner circle of radius 95 px.
        canvas?.drawCircle(
            measuredWidth / 2f,
            measuredHeight / 2f,
            (radius - dp2pxExt(holeWidth)).toFloat(),
            circlePaint
        )
    }

    /**
     * AT_MOST and UNSPECIFIED use the 250dp defaults, while EXACTLY uses the offered size. Width
     * and height are decided separately.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            var widthMode = MeasureSpec.getMode(widthMeasureSpec)
            when (widthMode) {
                MeasureSpec.AT_MOST -> {
                    measuredWidth = defaultWidth
                }
                MeasureSpec.UNSPECIFIED -> {
                    measuredWidth = defaultWidth
                }
                MeasureSpec.EXACTLY -> {
                    measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
                }
            }

            var heightMode = MeasureSpec.getMode(heightMeasureSpec)
            when (heightMode) {
                MeasureSpec.AT_MOST -> {
                    measuredHeight = defaultHeight
                }
                MeasureSpec.UNSPECIFIED -> {
                    measuredHeight = defaultHeight
                }
                MeasureSpec.EXACTLY -> {
                    measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
                }
            }

            setMeasuredDimension(measuredWidth, measuredHeight)
        }

    }

    /**
     * The list's elements replace the current items. A null or empty centerColor, or a null or
     * negative holeWidth, keeps the current value.
     */
    fun setData(
        list: List<ArcItem>,
        centerColor: String? = null,
        holeWidth: Float? = null
    ) {
        items.clear()
        items.addAll(list)
        if (!centerColor.isNullOrEmpty()) {
            this.centerColor = centerColor
        }
        if (holeWidth != null && holeWidth >= 0f) {
            this.holeWidth = holeWidth
        }
        invalidate()
    }
}
