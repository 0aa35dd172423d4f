/*
 * Draws one vertical bar whose height follows progress, with a percentage or caller-supplied label
 * floating just above its top. Setting progress or histogramColor invalidates the view, and onDraw
 * recomputes all geometry from the size fixed in onMeasure and the current padding. setTextColor
 * replaces both the label color and its text.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt

class HistogramView : View {
    private var viewWidth = 0
    private var viewHeight = 0

    //0-100
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    private var defaultWidth = 25f.dp2pxExt()
    private var defaultHeight = 100f.dp2pxExt()

    private var barPaint = Paint()
    private var textBounds = Rect()
    private var textPaint = Paint()
    var histogramColor: Int = R.color.lj_service_color_d2a871.getColorForResExt()
        set(value) {
            field = value
            invalidate()
        }
    private var textColor: Int = R.color.lj_service_color_333333.getColorForResExt()
    /**
     * Empty means onDraw fills it with "progress%" the first time progress is positive; once
     * filled it is kept until setTextColor assigns new text.
     */
    private var progressText: String = ""

    constructor(context: Context) : super(context) {
        barPaint.style = Paint.Style.FILL
        barPaint.isAntiAlias = true

        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = 11f.dp2pxExt().toFloat()
        textPaint.color = textColor
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        barPaint.style = Paint.Style.FILL
        barPaint.isAntiAlias = true

        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = 11f.dp2pxExt().toFloat()
        textPaint.color = textColor
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        barPaint.style = Paint.Style.FILL
        barPaint.isAntiAlias = true

        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = 11f.dp2pxExt().toFloat()
        textPaint.color = textColor
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (progressText.isEmpty() && progress > 0) {
            progressText = progress.toString() + "%"
        }
        // The stroke width is the full content width, so the vertical line drawn along the
        // horizontal center paints a bar as wide as the content area.
        barPaint.strokeWidth = (viewWidth - paddingStart - paddingEnd).toFloat()
        barPaint.color = histogramColor
        textPaint.color = textColor
        textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)
        // The bar grows upward from the bottom padding, and its top is progress percent of the
        // content height minus the label height and a 5 dp gap; e.g. viewHeight 300, no padding,
        // label 30 px high, 5 dp = 15 px gives 255 px available, so progress 40 puts the top at
        // 300 - 102 = 198.
        canvas?.drawLine(
            ((viewWidth - paddingStart - paddingEnd) / 2 + paddingStart).toFloat(),
            (viewHeight - paddingBottom).toFloat(),
            ((viewWidth - paddingStart - paddingEnd) / 2 + paddingStart).toFloat(),
            (viewHeight - paddingBottom - (viewHeight - paddingTop - paddingBottom - textBounds.height() - 5f.dp2pxExt()) * progress / 100f),
            barPaint
        )
        // The label is centered horizontally, and its baseline sits 5 dp above the bar's top, at
        // 183 in the example above.
        canvas?.drawText(
            progressText,
            (paddingStart + (viewWidth - paddingStart - paddingEnd - textBounds.width()) / 2).toFloat(),
            (viewHeight - paddingBottom - 5f.dp2pxExt() - (viewHeight - paddingTop - paddingBottom - textBounds.height() - 5f.dp2pxExt()) * progress / 100f),
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST and UNSPECIFIED both use the 25 dp by 100 dp defaults, ignoring any parent
        // limit; only EXACTLY takes the given size.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                viewWidth = defaultWidth
            }
            MeasureSpec.EXACTLY -> {
                viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            }
            MeasureSpec.UNSPECIFIED -> {
                viewWidth = defaultWidth
            }
        }

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                viewHeight = defaultHeight
            }
            MeasureSpec.EXACTLY -> {
                viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
            MeasureSpec.UNSPECIFIED -> {
                viewHeight = defaultHeight
            }
        }

        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * text defaults to empty, so calling this without it lets onDraw regenerate the percentage
     * label.
     */
    fun setTextColor(color: Int, text: String = "") {
        progressText = text
        textColor = color
        invalidate()
    }
}
