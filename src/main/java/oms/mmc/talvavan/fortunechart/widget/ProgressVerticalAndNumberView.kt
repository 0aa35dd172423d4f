/*
 * Draws a vertical progress bar: a rounded background track, a rounded fill rising from the bottom
 * to progress percent of the padded height, and a label with a " %" line placed just below the top
 * of the fill. Colors, label, corner radius, text size and text padding come from XML attributes
 * through initStyle, or from the field defaults. The setters update both the stored field and the
 * matching Paint, and they redraw only when refresh is true. onMeasure stores the chosen size in
 * the width and height fields that onDraw uses for every coordinate.
 */
package oms.mmc.talvavan.fortunechart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.velviria.talvavan.fortunechart.R
import plugin.app.view.common.util.DensityHelper

class ProgressVerticalAndNumberView : View{
    /**
     * Used when the parent does not fix the size: 15 dp wide by 130 dp tall.
     */
    private var defaultWidth = DensityHelper.dp2px(15f)
    private var defaultHeight = DensityHelper.dp2px(130f)
    /**
     * Set in onMeasure and read by onDraw; inside this class these hide View's own width and
     * height.
     */
    private var height = 0
    private var width = 0

    private var progressPaint = Paint()
    private var backgroundPaint = Paint()
    private var textPaint = TextPaint()

    /**
     * setProgress keeps this in 0..100; the initial 60 is drawn until setProgress is called.
     */
    private var progress = 60   //进度 0-100
    private var roundRadius = DensityHelper.dp2px(15f).toFloat()    //圆角
    private var progressText = ""   //进度文字

    private var progressBgColor = Color.parseColor("#F1F1F1")   //进度背景色
    private var progressColor = Color.parseColor("#D2A771") //进度框颜色

    private var progressTextColor = Color.WHITE //进度文字颜色
    private var progressTextSize = DensityHelper.dp2px(10f).toFloat()  //进度文字大小
    private var progressTextPadding = DensityHelper.dp2px(5f).toFloat()  //文字与进度间距

    /**
     * Without attributes the paints take the field defaults directly; the other constructors do
     * the same inside initStyle.
     */
    constructor(context: Context) : super(context) {
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true

        backgroundPaint.color = progressBgColor
        backgroundPaint.isAntiAlias = true

        textPaint.textSize = progressTextSize
        textPaint.color = progressTextColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initStyle(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initStyle(attrs)
    }

    /**
     * 初始化属性
     */
    fun initStyle(attrs: AttributeSet) {
        // Each attribute falls back to the same default as its field initializer, so an unset
        // attribute changes nothing.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressAndNumberStyle)

        progressBgColor = ta.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressBgColor, Color.parseColor("#F1F1F1"))
        progressColor = ta.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressFinishColor, Color.parseColor("#D2A771"))

        progressTextColor = ta.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressTextColor, Color.WHITE)
        ta.getString(R.styleable.CustomProgressAndNumberStyle_ProgressText)?.let {
            progressText = it
        }
        roundRadius = ta.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressRoundRadius, DensityHelper.dp2px(15f).toFloat())

        progressTextSize = ta.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextSize, DensityHelper.dp2px(10f).toFloat())

        progressTextPadding = ta.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextPadding, DensityHelper.dp2px(5f).toFloat())

        // All values are read before the TypedArray is recycled; the Paints are set up afterward
        // from the stored fields.
        ta.recycle()

        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true

        backgroundPaint.color = progressBgColor
        backgroundPaint.isAntiAlias = true

        textPaint.textSize = progressTextSize
        textPaint.color = progressTextColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The float-coordinate drawRoundRect overload exists only from API 21, so on older
        // versions the view draws nothing.
        if (canvas != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(paddingLeft.toFloat(), paddingTop.toFloat(), (paddingLeft + width).toFloat(), (height - paddingBottom).toFloat(), roundRadius, roundRadius, backgroundPaint)

            // The fill top is the bottom edge minus progress percent of (height - paddingBottom -
            // paddingTop); with height 130, no padding and progress 60 that is 130 - 78 = 52.
            canvas.drawRoundRect(paddingLeft.toFloat(), (height - paddingBottom) - (height - paddingBottom - paddingTop) / 100f * progress, (paddingLeft + width).toFloat(), (height - paddingBottom).toFloat(), roundRadius, roundRadius, progressPaint)

            textBounds.setEmpty()
            // With width 40, no padding and a label 20 wide, x = (40 - 20) / 2 = 10 in integer
            // math. y is the fill top plus the label height plus progressTextPadding, so a fill
            // top of 52, a height of 10 and a padding of 5 give a baseline at 67. The " %" line
            // uses the same x and sits one label height plus 5 px lower, at 82.
            textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)
            //绘制进度文字
            canvas.drawText(progressText, (paddingLeft + (width - paddingLeft - paddingRight - textBounds.width()) / 2).toFloat(), height - paddingBottom
                    - (height - paddingBottom - paddingTop) / 100f * progress + textBounds.height() + progressTextPadding, textPaint)

            //绘制%文字
            canvas.drawText(" %", (paddingLeft + (width - paddingLeft - paddingRight - textBounds.width()) / 2).toFloat(), height - paddingBottom
                    - (height - paddingBottom - paddingTop) / 100f * progress + textBounds.height() + progressTextPadding + textBounds.height() + 5f, textPaint)

        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST and UNSPECIFIED both use the default size and ignore the size the parent offers;
        // only EXACTLY takes the spec size.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED ->
                width = defaultWidth
            MeasureSpec.EXACTLY ->
                width = MeasureSpec.getSize(widthMeasureSpec)
        }

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED ->
                height = defaultHeight
            MeasureSpec.EXACTLY ->
                height = MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Reused on every draw; onDraw clears it and then fills it with the label bounds.
     */
    private var textBounds = Rect()

    fun setProgress(progress: Int, refresh: Boolean = false) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = when {
            progress < 0 -> 0
            progress > 100 -> 100
            else -> progress
        }
        if (refresh) invalidate()
    }


    /**
     * A null or empty string returns with no change. A string that Color.parseColor rejects
     * throws; the exception is caught and logged, the previous color stays and nothing is redrawn.
     * setProgressColor and setProgressTextColor follow the same pattern.
     */
    fun setProgressBgColor(colorStr: String?, refresh: Boolean = false) {
        if (colorStr.isNullOrEmpty()) {
            return
        }
        try {
            val color = Color.parseColor(colorStr)
            this.progressBgColor = color
            backgroundPaint.color = color
            if (refresh) {
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setProgressColor(colorStr: String?, refresh: Boolean = false) {
        if (colorStr.isNullOrEmpty()) {
            return
        }
        try {
            val color = Color.parseColor(colorStr)
            this.progressColor = color
            progressPaint.color = color
            if (refresh) {
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The text is not measured here; onDraw measures it on every draw.
     */
    fun setProgressText(text: String, refresh: Boolean = false) {
        this.progressText = text
        if (refresh) {
            invalidate()
        }
    }

    fun setProgressTextColor(colorStr: String?, refresh: Boolean = false) {
        if (colorStr.isNullOrEmpty()) {
            return
        }
        try {
            val color = Color.parseColor(colorStr)
            this.progressTextColor = color
            this.textPaint.color = color
            if (refresh) {
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * size is taken in dp: the Paint receives it converted to pixels, while the field keeps the
     * raw dp value.
     */
    fun setProgressTextSize(size: Float, refresh: Boolean = false) {
        this.progressTextSize = size
        textPaint.textSize = DensityHelper.dp2px(size).toFloat()
        if (refresh) {
            invalidate()
        }
    }

}
