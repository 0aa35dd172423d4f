/*
 * Draws a ring split into three coloured arcs that run clockwise from the top. onMeasure sets
 * viewWidth and viewHeight. setData stores the first two percentages and the stroke width, puts
 * the width into the shared Paint and calls invalidate. onDraw then works out the radius and arc
 * bounds again on every pass. The third arc takes whatever part of 360 degrees the first two
 * leave.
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

class AnnulusView : View {

    /**
     * Pixel size chosen in onMeasure and read by onDraw; both stay 0 until a measure pass runs
     * outside edit mode.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Fallback size of 180dp in pixels for when the parent does not force an exact size.
     */
    private var defaultWidth: Int = 0
    private var defaultHeight: Int = 0
    private var radius: Float = 0f
    private var strokeWidth: Float = 0f

    private var arcBounds = RectF()
    private var paint = Paint()

    private var firstColor = Color.parseColor("#498CFF")
    private var secondColor = Color.parseColor("#FFB848")
    private var thirdColor = Color.parseColor("#B06EFF")

    /**
     * Percentages of the full circle, 0–100, that onDraw uses to size and place the first two
     * arcs.
     */
    private var firstProgress: Int = 0
    private var secondProgress: Int = 0
    private var thirdProgress: Int = 0

    constructor(context: Context) : super(context) {
        // strokeWidth is still 0 here, which Android draws as a hairline until setData supplies a
        // real width.
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@AnnulusView.strokeWidth
        }
        // In the layout editor the defaults stay 0 and onMeasure hands sizing to super.onMeasure
        // instead.
        if (isInEditMode.not()) {
            defaultWidth = dp2pxExt(180f)
            defaultHeight = dp2pxExt(180f)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@AnnulusView.strokeWidth
        }

        if (isInEditMode.not()) {
            defaultWidth = dp2pxExt(180f)
            defaultHeight = dp2pxExt(180f)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@AnnulusView.strokeWidth
        }
        if (isInEditMode.not()) {
            defaultWidth = dp2pxExt(180f)
            defaultHeight = dp2pxExt(180f)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // The halving is integer division, done before the stroke is subtracted; the stroke is
        // centred on the path, so its outer half stays inside the view. Example: 540×540 px with a
        // 90 px stroke gives radius 270 − 90 = 180, so the ring spans 135 to 225 px from the
        // centre.
        radius = Math.min(viewHeight, viewWidth) / 2 - strokeWidth

        arcBounds.set(
            viewWidth / 2 - radius,
            viewHeight / 2 - radius,
            viewWidth / 2 + radius,
            viewHeight / 2 + radius
        )

        paint.color = firstColor
        // Angles are degrees clockwise from 3 o'clock, so −90 is the top. Example: first 25 and
        // second 50 give arcs starting at −90 (sweep 90), 0 (sweep 180) and 180 (sweep 90).
        canvas?.drawArc(arcBounds, -90f, 360 * (firstProgress / 100f), false, paint)

        paint.color = secondColor
        canvas?.drawArc(
            arcBounds,
            -90f + 360 * (firstProgress / 100f),
            360 * (secondProgress / 100f),
            false,
            paint
        )

        paint.color = thirdColor
        canvas?.drawArc(
            arcBounds,
            -90f + 360 * (firstProgress / 100f) + 360 * (secondProgress / 100f),
            360 - 360 * (firstProgress / 100f) - 360 * (secondProgress / 100f),
            false,
            paint
        )
    }

    override fun onMeasure(measureWidth: Int, measureHeight: Int) {
        if (isInEditMode.not()) {
            // AT_MOST (wrap_content) and UNSPECIFIED both take the 180dp default, even when the
            // parent offers less; only EXACTLY uses the given size.
            when (View.MeasureSpec.getMode(measureWidth)) {
                //wrap_content
                MeasureSpec.AT_MOST -> {
                    viewWidth = defaultWidth
                }
                MeasureSpec.UNSPECIFIED -> {
                    viewWidth = defaultWidth
                }
                MeasureSpec.EXACTLY -> {
                    viewWidth = MeasureSpec.getSize(measureWidth)
                }
            }
            when (MeasureSpec.getMode(measureHeight)) {
                //wrap_content
                MeasureSpec.AT_MOST -> {
                    viewHeight = defaultHeight
                }
                MeasureSpec.UNSPECIFIED -> {
                    viewHeight = defaultHeight
                }
                MeasureSpec.EXACTLY -> {
                    viewHeight = MeasureSpec.getSize(measureHeight)
                }
            }

            setMeasuredDimension(viewWidth, viewHeight)
        } else {
            super.onMeasure(measureWidth, measureHeight)
        }
    }

    /**
     * The stroke defaults to 30dp. Only invalidate is called, so the measured size stays the same
     * and only the ring is redrawn.
     */
    fun setData(
        firstProgress: Int,
        secondProgress: Int,
        thirdProgress: Int,
        strokeWidth: Float = dp2pxExt(30f).toFloat()
    ) {
        this.firstProgress = firstProgress
        this.secondProgress = secondProgress
        this.thirdProgress = thirdProgress
        this.strokeWidth = strokeWidth
        paint.strokeWidth = this@AnnulusView.strokeWidth
        invalidate()
    }
}
