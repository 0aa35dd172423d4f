/*
 * Draws a horizontal rounded bar with three parts: a full-width background, a fill whose length is
 * progressPercent of the content width, and a text label right-aligned just inside the fill's end.
 * The fill uses either a solid finishColor or, when gradientStyle is on, a gradient rebuilt in
 * each onDraw. Constructors that get attributes read colors, radius, text and sizes through
 * initStyle, while the plain constructor keeps the field defaults. onMeasure stores the chosen
 * size in this class's own fields, which onDraw reads. Setters change one value and redraw only
 * when draw is true.
 */
package oms.mmc.liba_power.tarot.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import oms.mmc.liba_power.R
import oms.mmc.util.AppUtil

//横向渐变的带进度的进度条
class ProgressHorizontallAndNumberView:View {

    /**
     * The class's own copies of the measured size, written in onMeasure and read by onDraw.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * Used by onMeasure unless the parent gives an exact size.
     */
    private var defaultHeight = AppUtil.dipTopx(context,15f)
    private var defaultWidth = AppUtil.dipTopx(context,130f)
    private var progressPaint = Paint()
    private var backgroundPaint = Paint()
    private var textPaint = TextPaint()


    private var roundRadius = AppUtil.dipTopx(context,15f).toFloat()//圆角
    private var progressText = ""//自定义显示文字
    private var backgroundColor = Color.parseColor("#F1F1F1")//进度条背景色
    private var finishColor = Color.parseColor("#D2A771")  //完成进度的颜色
    private var textColor = Color.WHITE //进度文字颜色
    private var textSize = AppUtil.dipTopx(context,10f).toFloat()//进度文字大小
    private var textPadding = AppUtil.dipTopx(context,5f).toFloat()  //进度文字和完成进度的右边距离
    private var textBounds:Rect = Rect()
    private var startColor = Color.parseColor("#2E56E8")
    private var endColor = Color.parseColor("#DB37C3")

    /**
     * Kept within 0 to 100 by setProgress.
     */
    private var progressPercent = 0//进度
    private var gradientStyle = false//进度条是否渐变


    /**
     * Without attributes the paints take the field defaults; the other constructors do this in
     * initStyle.
     */
    constructor(context: Context) : super(context) {
        progressPaint.color = finishColor
        progressPaint.isAntiAlias = true

        backgroundPaint.color = backgroundColor
        backgroundPaint.isAntiAlias = true

        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initStyle(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initStyle(attrs)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            //绘制背景颜色
            canvas.drawRoundRect(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (measuredWidth - paddingRight).toFloat(),
                (measuredHeight - paddingBottom).toFloat(),
                roundRadius,
                roundRadius,
                backgroundPaint
            )

            //绘制完成进度的颜色
            if (gradientStyle) {
                // The gradient spans the whole track, from the content's top-left to its
                // bottom-right, so a bar at 50 shows only the first half of the colors.
                val linearShader = LinearGradient(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    (measuredWidth - paddingRight).toFloat(),
                    (measuredHeight - paddingBottom).toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
                progressPaint.shader = linearShader
                // Fill right edge: content width 130 with no padding and progress 70 gives 130 /
                // 100 * 70 = 91.
                canvas.drawRoundRect(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    paddingLeft + ((measuredWidth - paddingLeft - paddingRight).toFloat() / 100) * progressPercent,
                    (measuredHeight - paddingBottom).toFloat(),
                    roundRadius,
                    roundRadius,
                    progressPaint
                )
            } else {
                canvas.drawRoundRect(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    paddingLeft + ((measuredWidth - paddingLeft - paddingRight).toFloat() / 100) * progressPercent,
                    (measuredHeight - paddingBottom).toFloat(),
                    roundRadius,
                    roundRadius,
                    progressPaint
                )
            }
            //绘制文字
            textBounds.setEmpty()
            // Measured on each draw so the label position follows text changes.
            textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)
            // The label's right edge sits textPadding left of the fill's end: fill end 91, text
            // width 20 and padding 5 put x at 66. The baseline centers the text bounds vertically,
            // with integer division on the height difference.
            canvas.drawText(
                progressText,
                paddingLeft + ((measuredWidth - paddingLeft - paddingRight).toFloat() / 100) * progressPercent - textBounds.width() - textPadding,
                ((measuredHeight - paddingTop - paddingBottom - textBounds.height()) / 2 + paddingTop).toFloat() + textBounds.height(),
                textPaint
            )
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // EXACTLY takes the offered width; AT_MOST and UNSPECIFIED both take defaultWidth,
        // whatever limit is offered.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.UNSPECIFIED -> measuredWidth = defaultWidth
            MeasureSpec.AT_MOST -> measuredWidth = defaultWidth
        }

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.UNSPECIFIED -> measuredHeight = defaultHeight
            MeasureSpec.AT_MOST -> measuredHeight = defaultHeight
        }
        // The onMeasure contract requires this call; leaving it out makes View throw
        // IllegalStateException.
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    @SuppressLint("CustomViewStyleable")
    fun initStyle(attrs: AttributeSet) {
        // Each missing attribute keeps the same default as the field initializers, except that a
        // missing text color gives white (-1).
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CustomProgressAndNumberStyle)
        backgroundColor = array.getColor(
            R.styleable.CustomProgressAndNumberStyle_ProgressBgColor,
            Color.parseColor("#F1F1F1")
        )
        finishColor = array.getColor(
            R.styleable.CustomProgressAndNumberStyle_ProgressFinishColor,
            Color.parseColor("#D2A771")
        )
        gradientStyle = array.getBoolean(
            R.styleable.CustomProgressAndNumberStyle_IsGradientStyle,
            false
        )
        textColor = array.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressTextColor, -1)
        // A missing ProgressText leaves the empty label.
        array.getString(R.styleable.CustomProgressAndNumberStyle_ProgressText)?.let {
            progressText = it
        }
        roundRadius = array.getDimension(
            R.styleable.CustomProgressAndNumberStyle_ProgressRoundRadius,
            AppUtil.dipTopx(context, 15f).toFloat()
        )

        textSize = array.getDimension(
            R.styleable.CustomProgressAndNumberStyle_ProgressTextSize,
            AppUtil.dipTopx(context, 10f).toFloat()
        )
        textPadding = array.getDimension(
            R.styleable.CustomProgressAndNumberStyle_ProgressTextPadding,
            AppUtil.dipTopx(context, 5f).toFloat()
        )
        array.recycle()

        // In gradient mode finishColor is not put on the paint, because the shader from onDraw
        // supplies the fill color.
        if (!gradientStyle)
            progressPaint.color = finishColor
        //重写默认值
        progressPaint.isAntiAlias = true

        backgroundPaint.color = backgroundColor
        backgroundPaint.isAntiAlias = true

        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    /**
     *设置进度比例
     *
     * @param percent 进度百分比 如70
     * @param draw    是否直接刷新
     */
    fun setProgress(percent: Int, draw: Boolean = false) {
        // Clamps the value: 120 becomes 100 and -5 becomes 0.
        when {
            percent < 0 -> progressPercent = 0
            percent > 100 -> progressPercent = 100
            else -> progressPercent = percent
        }
        // With draw false the new value shows only at the next redraw triggered elsewhere.
        if (draw) {
            invalidate()
        }
    }

    /**
     * 设置进度条的背景颜色
     *
     * @param bgColor 参数示例 ”#EDF2E5“
     * @param draw    是否直接刷新
     */
    fun setProgressBgColor(bgColor: String, draw: Boolean = false) {
        if (bgColor.isEmpty()) {
            return
        }
        // Color.parseColor throws IllegalArgumentException on an unknown string; it is caught here
        // and the current color stays.
        try {
            val c = Color.parseColor(bgColor)
            backgroundColor = c
            backgroundPaint.color = c
            if (draw) {
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *调整完成进度的颜色
     *
     * @param finishColor 参数示例 ”#D2A771“
     * @param draw        是否直接刷新
     */
    fun setProgressColor(finishColor: String?, draw: Boolean = false) {
        if (finishColor.isNullOrEmpty()) {
            return
        }
        try {
            val c = Color.parseColor(finishColor)
            this.finishColor = c
            // While gradientStyle is on, the shader set in onDraw hides this color.
            progressPaint.color = c
            if (draw) {
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重新设置完成进度的文字
     *
     * @param content 进度的文字
     * @param draw    是否直接刷新
     */
    fun setProgressText(content: String, draw: Boolean = false) {
        // The label's x position depends on its measured width, so a longer text starts further
        // left.
        this.progressText = content
        if (draw) {
            invalidate()
        }
    }

    /**
     * 重新设置完成进度的文字颜色
     *
     * @param textColor 参数示例 ”#666“
     * @param draw      是否直接刷新
     */
    fun setProgressTextColor(textColor: String?, draw: Boolean = false) {
        if (textColor.isNullOrEmpty()) {
            return
        }
        try {
            val c = Color.parseColor(textColor)
            this.textColor = c
            textPaint.color = c
            if (draw) {
                invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置完成进度文字的大小
     *
     * @param textSize 文字大小（dp） 13f
     * @param draw     是否直接刷新
     */
    fun setProgressTextSize(textSize: Float, draw: Boolean = false) {
        this.textSize = textSize
        // Takes dp: 13f is turned into pixels with dipTopx before it reaches the paint, while the
        // field keeps the dp value.
        textPaint.textSize = AppUtil.dipTopx(context, this.textSize).toFloat()
        if (draw) {
            invalidate()
        }
    }
}
