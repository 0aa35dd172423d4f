/*
 * Draws a ring progress indicator: a full background circle and, over it, an arc whose sweep is
 * the progress percent of 360 degrees. The constructor reads stroke widths, colors, an optional
 * two-color gradient and a starting progress from XML attributes. onMeasure fits a square inside
 * the padding and rebuilds the gradient shader once the width is known, and onDraw paints both
 * arcs. The setters change one paint or the progress and then invalidate, and progress changes go
 * to an optional listener, including each frame of the animated setter.
 */
package oms.mmc.liba_power.tarot.widget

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
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import oms.mmc.liba_power.R
import kotlin.math.max
import kotlin.math.min

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context,attrs,defStyleAttr) {

    //背景圆画笔
    private val backgroundPaint: Paint

    //进度画笔
    private val progressPaint: Paint

    //绘制园的区域
    private var progressBounds = RectF()

    /**
     * Resolved gradient colors, kept so onMeasure can rebuild the shader with the measured width;
     * null means the solid progress color is used.
     */
    private var gradientColors: IntArray? = null

    fun setProgressChangeListener(progressChangeListener: ProgressChangeListener?){
        this.progressChangeListener = progressChangeListener
    }

    //进度
    private var progress:Int = 0

    fun getProgress(): Int {
        return progress
    }

    /**
     * Told of every value that setProgress stores.
     */
    private var progressChangeListener:ProgressChangeListener? = null

    override fun onDraw(canvas: Canvas) {
        //绘制园的背景
        canvas.drawArc(progressBounds,0f,360f,false,backgroundPaint)

        //绘制圆进度
        val sweepAngle = (progress * 360f / 100)

        // Angles run clockwise from 3 o'clock, so the arc starts just right of the top; progress
        // 25 sweeps 90 degrees and ends 5 degrees past 3 o'clock.
        canvas.drawArc(progressBounds,275f,sweepAngle,false,progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The square is shrunk by the wider stroke so that half of each stroke, drawn centered on
        // the path, stays inside the content area.
        val availabelWidth = measuredWidth - paddingLeft - paddingRight
        val availabelHeight = measuredHeight - paddingTop - paddingBottom

        //增加一个间距 解决如果圆的宽度超出了指定的宽高 被切掉的问题
        val size = min(availabelWidth,availabelHeight) -
                max(backgroundPaint.strokeWidth,progressPaint.strokeWidth)

        // Example: 200 by 160 with no padding and strokes 5 and 10 gives size 150, offsets 25 and
        // 5, and bounds (25, 5, 175, 155).
        val diWidth = (availabelWidth - size) / 2f
        val diHeight = (availabelHeight - size) / 2f

        val left = paddingLeft + diWidth
        val top = paddingTop + diHeight

        progressBounds.set(left,top,left + size,top + size)

        // The shader is rebuilt here because setters that run before layout build it with a
        // measured width of 0; it runs from y 0 to y measuredWidth and mirrors beyond that.
        gradientColors?.let {
            if(it.size > 1){
                //渐变色样式变化
                progressPaint.shader = LinearGradient(0f,0f,0f,measuredWidth.toFloat(),
                    it,null, Shader.TileMode.MIRROR)
            }
        }
    }

    /*设置进度条背景颜色*/
    fun setCircularBackgroundColor(color:Int){
        // color is a color resource id, resolved through ContextCompat.
        backgroundPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }
    /*设置进度条的背景宽度*/
    fun setCircularBackgroundWidth(width:Float){
        backgroundPaint.strokeWidth = width
        invalidate()
    }

    /*设置进度条颜色*/
    fun setProgressColor(@ColorRes color:Int){
        progressPaint.color = ContextCompat.getColor(context, color)
        // Clears any gradient and its stored colors so the solid color shows, also after the next
        // onMeasure.
        gradientColors = null
        progressPaint.shader = null
        invalidate()
    }

    /*设置进度宽度*/
    fun setProgressWidth(width:Float){
        progressPaint.strokeWidth = width
        invalidate()
    }

    /**
     * 设置进度，这个进度修改没有动画
     *
     * @param value 进度
     */
    fun setProgress(value: Int) {
        progress = value
        // The listener is called before the redraw, with the raw value; no range check is made
        // here.
        progressChangeListener?.onProgressChange(value)
        invalidate()
    }

    /**
     * 设置进度，并有动画效果
     *
     * @param value    进度
     * @param duration 动画的间隔事件
     */
    fun setProgress(value: Int, duration: Long) {
        if (duration > 0) {
            // Animates from 0, not from the current progress, and each frame goes through
            // setProgress. OvershootInterpolator passes the target before settling, so animating
            // to 80 briefly reports values above 80.
            val ofInt = ValueAnimator.ofInt(0, value)
            ofInt.addUpdateListener { animation -> setProgress(animation.animatedValue as Int) }
            // 就是过冲插值器 效果就是快速执行后拉回一点
            ofInt.interpolator = OvershootInterpolator()
            ofInt.setDuration(duration)
            ofInt.start()
        } else {
            // A zero or negative duration sets the value at once.
            setProgress(value)
        }
    }

    fun setProgressColor(startColor:Int,endColor:Int) {
        // Both arguments are color resource ids; they replace any stored gradient and are applied
        // straight away.
        gradientColors = intArrayOf(ContextCompat.getColor(context,startColor), ContextCompat.getColor(context,endColor))
        progressPaint.shader = LinearGradient(0f,0f,0f,measuredWidth.toFloat(),
            gradientColors!!,null, Shader.TileMode.MIRROR)
        invalidate()
    }

    /**
     * 设置渐变色
     *
     * @param colors 颜色数组
     */
    fun setProgressColor(colors: IntArray?){
        // Null or a single color is ignored and leaves the current paint as it was.
        if(colors == null || colors.size < 2) return

        // Each entry is a color resource id, resolved into a new array that becomes the stored
        // gradient.
        val temps = IntArray(colors.size)
        colors.forEachIndexed { index, i ->
            temps[index] = ContextCompat.getColor(context, i)
        }

        gradientColors = temps

        progressPaint.shader = LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(),
            gradientColors!!, null, Shader.TileMode.MIRROR)
        invalidate()
    }

    interface ProgressChangeListener {
        fun onProgressChange(progress: Int)
    }

    /**
     * Runs after the property initializers, so both paints are assigned here before any drawing;
     * absent width attributes default to 5 and 10 pixels.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.CircularProgressView)
        val style = Paint.Style.STROKE
        val cap = Paint.Cap.ROUND
        //抗锯齿
        val antiAlias = true
        //防抖动
        val dither = true

        backgroundPaint = Paint().apply {
            this.style = style
            this.strokeCap = cap
            this.isAntiAlias = antiAlias
            this.isDither = dither

            //背景进度条宽度
            this.strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_circleBackgroundWidth,5f)
            //背景进度条颜色
            this.color = typedArray.getColor(R.styleable.CircularProgressView_circleBackgroundColor, Color.LTGRAY)
        }

        progressPaint = Paint().apply {
            this.style = style
            this.strokeCap = cap
            this.isAntiAlias = antiAlias
            this.isDither = dither

            //进度条宽度
            this.strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_progressWidth,10f)
            //进度遮挡颜色
            this.color = typedArray.getColor(R.styleable.CircularProgressView_progressColor, Color.BLUE)
        }

        //进度条渐变色
        val progressStartColor = typedArray.getColor(R.styleable.CircularProgressView_progressStartColor,-0x1)
        val progressFirstColor = typedArray.getColor(R.styleable.CircularProgressView_progressFirstColor, -0x1)

        // -1 is opaque white and serves as the not-set value, so a gradient is stored only when
        // both colors are given and neither is white; the shader itself is built in onMeasure.
        if(progressStartColor != -1 && progressFirstColor != -1)
            gradientColors = intArrayOf(progressStartColor,progressFirstColor)

        progress = typedArray.getInteger(R.styleable.CircularProgressView_progress,0)

        // The TypedArray goes back to the system pool and must not be read after this.
        typedArray.recycle()
    }
}
