/*
 * Draws a vertical progress column that fills upward from the bottom. A text label and a " %" line
 * are placed just below the fill's top edge. Colours, text, radius and sizes come from the
 * CustomProgressAndNumberStyle attributes when the view is inflated with attributes; otherwise the
 * field defaults are used. The paints hold the live colours, so each setter updates both its field
 * and the matching paint. onMeasure stores the size in viewWidth and viewHeight for onDraw.
 */
package oms.mmc.centerservice.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class ProgressVerticalAndNumberView : View {
    /**
     * Set only in onMeasure and used by onDraw for every coordinate.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private var defaultWidth = 15f.dp2pxExt()
    private var defaultHeight = 130f.dp2pxExt()
    private var progressPaint = Paint()
    private var backgroundPaint = Paint()
    private var textPaint = TextPaint()

    /**
     * Starts at 60 until setProgress changes it. setProgress keeps the value within 0 to 100.
     */
    private var progress = 60  // 0 - 100
    private var roundRadius = 15f.dp2pxExt().toFloat()
    /**
     * Drawn as-is in onDraw; stays empty unless the attribute or setProgressText supplies text.
     */
    private var progressText = ""
    private var progressBgColor = Color.parseColor("#F1F1F1")
    private var progressColor = Color.parseColor("#D2A771")
    private var progressTextColor = Color.WHITE
    private var progressTextSize = 10f.dp2pxExt().toFloat()
    private var progressTextPadding = 5f.dp2pxExt().toFloat()
    private var textBounds = Rect()

    /**
     * Each attribute falls back to the same default as its field. Once the values are read, they
     * are copied into the three paints, because onDraw uses only the paints.
     */
    fun initStyle(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressAndNumberStyle)
        progressBgColor =
            typedArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressBgColor, Color.parseColor("#F1F1F1"))
        progressColor =
            typedArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressFinishColor, Color.parseColor("#D2A771"))
        progressTextColor = typedArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressTextColor, Color.WHITE)
        // A missing attribute returns null, which keeps the empty default rather than storing
        // null.
        typedArray.getString(R.styleable.CustomProgressAndNumberStyle_ProgressText)?.let { progressText = it }
        roundRadius = typedArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressRoundRadius, 15f.dp2pxExt().toFloat())
        progressTextSize = typedArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextSize, 10f.dp2pxExt().toFloat())
        progressTextPadding = typedArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextPadding, 5f.dp2pxExt().toFloat())
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // after recycling.
        typedArray.recycle()

        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        backgroundPaint.color = progressBgColor
        backgroundPaint.isAntiAlias = true
        // 绘制字体
        textPaint.textSize = progressTextSize
        textPaint.color = progressTextColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    /**
     * initStyle is not called here, so the paints are filled from the field defaults directly.
     */
    constructor(context: Context) : super(context) {
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        backgroundPaint.color = progressBgColor
        backgroundPaint.isAntiAlias = true
        // 绘制字体
        textPaint.textSize = progressTextSize
        textPaint.color = progressTextColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initStyle(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initStyle(attributeSet)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let { canvas ->
            canvas.drawRoundRect(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (viewWidth - paddingRight).toFloat(),
                (viewHeight - paddingBottom).toFloat(),
                roundRadius,
                roundRadius,
                backgroundPaint
            )
            // Fill height scales progress over the span from paddingTop down to the bottom edge.
            // With no padding and 130dp height, progress 60 puts the top at 130 - 78 = 52dp.
            val top: Float = (viewHeight - paddingBottom).toFloat() -
                    ((viewHeight - paddingBottom).toFloat() - paddingTop.toFloat()) / 100.0f * progress
            // Drawn over the background with the same left, right and bottom edges, so only the
            // part from top down shows the progress colour.
            canvas.drawRoundRect(
                paddingLeft.toFloat(),
                top,
                (viewWidth - paddingRight).toFloat(),
                (viewHeight - paddingBottom).toFloat(),
                roundRadius,
                roundRadius,
                progressPaint
            )

            textBounds.setEmpty()
            // The bounds of the label alone are measured. The " %" line reuses the label's width
            // and height for its position.
            textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)
            // The free width is computed in Int and halved with integer division. With a 45px
            // inner width and a 21px label, x is 12px past paddingLeft. The baseline sits one text
            // height plus progressTextPadding below the fill top.
            canvas.drawText(
                progressText, paddingLeft.toFloat() + ((viewWidth - paddingLeft - paddingRight - textBounds.width()) / 2),
                top + textBounds.height() + progressTextPadding, textPaint
            )
            // Placed one more label height plus 5 raw pixels below the label's baseline.
            canvas.drawText(
                " %", paddingLeft.toFloat() + ((viewWidth - paddingLeft - paddingRight - textBounds.width()) / 2),
                top + textBounds.height() + progressTextPadding + textBounds.height() + 5f, textPaint
            )
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST and UNSPECIFIED both use the 15dp by 130dp defaults. EXACTLY uses the spec size.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                viewWidth = defaultWidth
            }
            MeasureSpec.UNSPECIFIED -> {
                viewWidth = defaultWidth
            }
            MeasureSpec.EXACTLY -> {
                viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            }
        }
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                viewHeight = defaultHeight
            }
            MeasureSpec.UNSPECIFIED -> {
                viewHeight = defaultHeight
            }
            MeasureSpec.EXACTLY -> {
                viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Clamped to 0..100, so 120 becomes 100.
     */
    fun setProgress(progress: Int, invalidate: Boolean = false) {
        if (progress < 0) {
            this.progress = 0
        } else if (progress > 100) {
            this.progress = 100
        } else {
            this.progress = progress
        }
        if (invalidate) invalidate()
    }

    fun setProgressBgColor(progressColor: String?, invalidate: Boolean = false) {
        // Null or empty input is ignored. Parse failures are caught, and both the field and the
        // paint keep their old colour.
        if (progressColor.isNullOrEmpty()) return

        try {
            this.progressBgColor = Color.parseColor(progressColor)
            backgroundPaint.color = this.progressBgColor
            if (invalidate) invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setProgressColor(progressColor: String?, invalidate: Boolean = false) {
        if (progressColor.isNullOrEmpty()) return

        try {
            this.progressColor = Color.parseColor(progressColor)
            progressPaint.color = this.progressColor
            if (invalidate) invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any string is accepted, including an empty one, which draws no label but still draws the "
     * %" line.
     */
    fun setProgressText(text: String, invalidate: Boolean = false) {
        progressText = text
        if (invalidate) invalidate()
    }

    fun setProgressTextColor(text: String?, invalidate: Boolean = false) {
        if (text.isNullOrEmpty()) return

        try {
            progressTextColor = Color.parseColor(text)
            textPaint.color = progressTextColor
            if (invalidate) invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The size is taken as dp: the paint gets the pixel value from dp2pxExt, while
     * progressTextSize keeps the unconverted number.
     */
    fun setProgressTextSize(size: Float, invalidate: Boolean = false) {
        progressTextSize = size
        textPaint.textSize = size.dp2pxExt().toFloat()
        if (invalidate) invalidate()
    }
}
