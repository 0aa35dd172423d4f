/*
 * Draws a ring progress indicator: a full background circle with a progress arc over it whose
 * sweep is progress percent of 360 degrees. The constructor reads stroke widths, colors, an
 * optional two-color gradient and the starting progress from styled attributes. onMeasure fits
 * square arc bounds inside the padding and, while gradient colors are stored, builds the progress
 * shader for the measured size. Setters change a paint or the progress and call invalidate so
 * onDraw picks up the new state.
 */
package oms.mmc.fortunetelling.baselibrary.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat.getColor
import oms.mmc.fortunetelling.baselibrary.R
import kotlin.math.max
import kotlin.math.min

/**
 * 圆形进度条
 */
class CircularProgressView : View {
    private val backgroundPaint: Paint  //背景画笔
    private val progressPaint: Paint    //进度画笔
    /**
     * Percent of a full circle read by onDraw; setProgress stores it without clamping, so values
     * outside 0 to 100 give sweeps below 0 or above 360 degrees.
     */
    private var progress = 0            //当前进度值
    /**
     * Square bounds shared by both arcs; only onMeasure fills it, so it stays empty and nothing
     * shows until the first measure pass.
     */
    private var arcBounds = RectF()     //圆弧大小
    private var progressChangeListener: ProgressChangeListener? = null
    /**
     * Kept so that onMeasure can rebuild the gradient for each new size; null means the plain
     * progressPaint color is used.
     */
    private var gradientColors: IntArray? = null //渐变

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)
        //自定义进度条背景
        backgroundPaint = Paint()
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.isAntiAlias = true
        backgroundPaint.isDither = true
        backgroundPaint.strokeWidth =
            array.getDimension(R.styleable.CircularProgressView_circleBackgroundWidth, 5F)
        backgroundPaint.color =
            array.getColor(R.styleable.CircularProgressView_circleBackgroundColor, Color.LTGRAY)
        //进度条默认样式
        progressPaint = Paint()
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND  // 圆角笔触
        progressPaint.isAntiAlias = true
        progressPaint.isDither = true  // 防止抖动
        progressPaint.strokeWidth =
            array.getDimension(R.styleable.CircularProgressView_progressWidth, 10F)
        progressPaint.color = array.getColor(R.styleable.CircularProgressView_progressColor, Color.BLUE)
        // Both attributes must be present and differ from the -0x1 default, otherwise
        // gradientColors stays null.
        val firstColor = array.getColor(R.styleable.CircularProgressView_progressStartColor, -0x1)
        val nextColor = array.getColor(R.styleable.CircularProgressView_progressFirstColor, -0x1)
        if (firstColor != -0x1 && nextColor != -0x1) {
            gradientColors = intArrayOf(firstColor, nextColor)
        }
        progress = array.getInteger(R.styleable.CircularProgressView_progress, 0)
        array.recycle()
    }

    /**
     * Background ring first, then the progress arc over it from 275 degrees, where Android angles
     * run clockwise from three o'clock; progress 25 sweeps 90 degrees.
     */
    override fun onDraw(canvas: Canvas) {
        //画完整的圆弧 用于背景
        canvas.drawArc(arcBounds, 0F, 360F, false, backgroundPaint)
        //画进度圆弧
        canvas.drawArc(arcBounds, 275F, progress * 360F / 100, false, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val minSize = min(
            measuredWidth - paddingLeft - paddingRight,
            measuredHeight - paddingTop - paddingBottom
        )
        // The arc path runs along the middle of the stroke, so shrinking the diameter by the wider
        // stroke leaves half a stroke on each side: a 200 by 200 view with no padding and strokes
        // 5 and 10 gives diameter 190 and bounds 5 to 195, and the 10 wide stroke then covers 0 to
        // 200.
        val realWidth = minSize - max(backgroundPaint.strokeWidth, progressPaint.strokeWidth)
        //处理圆的大小位置
        val startLeft = paddingLeft + (measuredWidth - paddingLeft - paddingRight - realWidth) / 2
        val startTop = paddingTop + (measuredHeight - paddingTop - paddingBottom - realWidth) / 2
        //圆弧的绘制范围
        arcBounds.set(
            startLeft.toFloat(),
            startTop.toFloat(),
            (startLeft + realWidth).toFloat(),
            (startTop + realWidth).toFloat()
        )
        // The shader depends on the measured size, so it is rebuilt on every pass; it runs
        // vertically from y 0 to y equal to the measured width and mirrors beyond that.
        if (gradientColors != null && gradientColors!!.size > 1) {
            //设置进度条渐变色
            val shader: Shader = LinearGradient(
                0f, 0f, 0f,
                measuredWidth.toFloat(), gradientColors!!,
                null, Shader.TileMode.MIRROR
            )
            progressPaint.shader = shader
        }
    }

    /**
     * @msg 设置背景色
     */
    fun setCircularBackgroundColor(colorId: Int) {
        // ContextCompat.getColor resolves a color resource id, so every setter here that calls it
        // takes resource ids, not color ints.
        backgroundPaint.color = getColor(context, colorId)
        invalidate()
    }

    /**
     * @msg 设置背景宽度
     */
    fun setCircularBackgroundWidth(width: Float) {
        backgroundPaint.strokeWidth = width
        invalidate()
    }

    /**
     * @msg 设置进度
     */
    fun setProgress(progress: Int) {
        // The listener hears the new value before the redraw is requested.
        this.progress = progress
        if (null != progressChangeListener) {
            progressChangeListener!!.onProgressChange(progress)
        }
        invalidate()
    }

    /**
     * @msg 设置进度变化监听
     */
    fun setProgressChangeListener(listener: ProgressChangeListener?) {
        this.progressChangeListener = listener
    }

    /**
     * @msg 设置进度
     */
    fun setProgress(progress: Int, animationTime: Long) {
        if (animationTime > 0) {
            // Always counts up from 0, not from the current value; the overshoot interpolator
            // carries values past the target before settling, and every frame goes through
            // setProgress, so the listener fires once per frame.
            val animatorValue = ValueAnimator.ofInt(0, progress)
            animatorValue.addUpdateListener { animation ->
                setProgress(animation.animatedValue as Int)
            }
            animatorValue.interpolator = OvershootInterpolator()
            animatorValue.duration = animationTime
            animatorValue.start()
        } else {
            setProgress(progress)
        }
    }

    /**
     * @msg 获取进度
     */
    fun getProgress(): Int {
        return progress
    }

    /**
     * @msg 设置进度条色
     */
    fun setProgressColor(colorId: Int) {
        progressPaint.color = getColor(context, colorId)
        gradientColors = null // so the next onMeasure does not put the gradient back
        progressPaint.shader = null //清除渐变色
        invalidate()
    }

    /**
     * @msg 设置进度条宽度
     */
    fun setProgressWidth(width: Float) {
        progressPaint.strokeWidth = width
        invalidate()
    }

    /**
     * @msg 设置进度条颜色-两种颜色渐变
     */
    fun setProgressColor(startColorId: Int, endColorId: Int) {
        val firstColor = getColor(context, startColorId)
        val nextColor = getColor(context, endColorId)
        // Stored as well as applied: before the first layout measuredWidth is 0, and the next
        // onMeasure rebuilds the shader from these colors at the real size.
        gradientColors = intArrayOf(firstColor, nextColor)
        //设置进度条渐变色
        val shader: Shader = LinearGradient(
            0f, 0f, 0f,
            measuredWidth.toFloat(),
            gradientColors!!, null, Shader.TileMode.MIRROR
        )
        progressPaint.shader = shader
        invalidate()
    }

    /**
     * @msg 设置进度条颜色-多种颜色渐变
     */
    fun setProgressColor(colorsId: IntArray?) {
        // Null or fewer than two ids changes nothing and requests no redraw.
        if (null != colorsId && colorsId.size >= 2) {
            gradientColors = IntArray(colorsId.size)
            for (i in colorsId.indices) {
                gradientColors!![i] = getColor(context, colorsId[i])
            }
            //设置进度条渐变色
            val shader: Shader = LinearGradient(
                0f, 0f, 0f,
                measuredWidth.toFloat(), gradientColors!!, null, Shader.TileMode.MIRROR
            )
            progressPaint.shader = shader
            invalidate()
        }
    }

    fun interface ProgressChangeListener {
        /**
         * 获取进度
         * @param progress 进度
         */
        fun onProgressChange(progress: Int)
    }
}
