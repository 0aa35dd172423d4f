/*
 * Draws incenseCount copies of one incense bitmap side by side, each stretched to incenseWidth
 * pixels wide and the full view height. Every draw gives each copy a fresh random alpha. startAnim
 * runs an endlessly repeating 100 ms animator whose only effect is an invalidate on each repeat,
 * so the copies flicker about ten times a second until stopAnim or detaching cancels it.
 */
package oms.mmc.centerservice.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import oms.mmc.centerservice.R
import oms.mmc.centerservice.util.AnimatorEventListener
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class SuperIncenseView : View {

    /**
     * Size chosen in onMeasure, read by onDraw for spacing and scaling.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0
    private var animator: ValueAnimator? = null

    private var defaultWidth = 50f.dp2pxExt()
    private var defaultHeight = 50f.dp2pxExt()

    private val paint = Paint()
    private val incenseBitmap: Bitmap

    private val matrix = Matrix()

    private var incenseCount = 3
    private var incenseWidth = 8f.dp2pxExt()


    constructor(context: Context) : super(context) {
        incenseBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lj_service_incense)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        incenseBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lj_service_incense)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        incenseBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.lj_service_incense)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let {
            // The width left after one incense is split into incenseCount + 1 gaps, and copy i
            // starts after (i + 1) gaps. With width 150, incense width 10 and three copies, the
            // gap is 35 and the left edges fall at 35, 70 and 105.
            val space = (measuredWidth - incenseWidth) / (incenseCount + 1f)
            for (i in 0 until incenseCount) {
                matrix.reset()
                val current = (i + 1) * space
                // preTranslate followed by preScale scales the bitmap first and translates it
                // after, so the scaled copy's left edge lands at x = current.
                matrix.preTranslate(current, 0f)
                matrix.preScale(incenseWidth.toFloat() / incenseBitmap.width, measuredHeight.toFloat() / incenseBitmap.height)
                // Math.random() is in [0, 1), so alpha ranges from 150 to 209.
                paint.alpha = (150 + Math.random() * 60).toInt()
                it.drawBitmap(incenseBitmap, matrix, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> measuredWidth = defaultWidth
            MeasureSpec.AT_MOST -> measuredWidth = defaultWidth
            MeasureSpec.EXACTLY -> measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> measuredHeight = defaultHeight
            MeasureSpec.AT_MOST -> measuredHeight = defaultHeight
            MeasureSpec.EXACTLY -> measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    /**
     * 配置参数
     * @param incenseCount 线香数量
     * @param incenseWidth 线香显示宽度
     */

    fun configData(incenseCount: Int? = null, incenseWidth: Int? = null) {
        // A null argument keeps the current value; incenseWidth is in pixels, like the
        // dp-converted default.
        this.incenseCount = incenseCount ?: this.incenseCount
        this.incenseWidth = incenseWidth ?: this.incenseWidth
        invalidate()
    }

    fun startAnim() {
        // A new animator is built only when there is none or the current one is not started, so
        // repeated calls while it runs do nothing.
        if (animator?.isStarted != true) {
            // The animated values are never read; the repeat callback alone drives the redraws.
            animator = ValueAnimator.ofInt(0, 1)
            animator?.duration = 100
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.repeatMode = ValueAnimator.RESTART
            animator?.addListener(object : AnimatorEventListener {
                override fun onAnimationRepeat(animation: Animator) {
                    invalidate()
                }
            })
            animator?.start()
        }
    }

    fun stopAnim() {
        animator?.cancel()
    }
}
