package oms.mmc.liba_power.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import kotlin.random.Random

/**
 * The decompression page's bubble board: a layout that remembers its size from the first layout
 * (mOriginWidth/mOriginHeight), can be pinch-scaled between 1x and 3x, and holds the bubbles that
 * addNormalBubbleView scatters over it; a tapped bubble pops (is removed).
 */
class CanScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var mOriginWidth: Int = 0
        private set
    var mOriginHeight: Int = 0
        private set

    private val touchSlop = CanScaleViewViewConfig().scaledTouchSlop
    private var scale = 1f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(1f, 3f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (mOriginWidth == 0 && mOriginHeight == 0) {
            mOriginWidth = w
            mOriginHeight = h
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return event.pointerCount > 1 || super.onTouchEvent(event)
    }

    /** The distance under which a move still counts as a tap on a bubble. */
    fun touchSlop(): Int = touchSlop

    companion object {
        /**
         * Adds [count] round bubbles of diameter [size] (px) at random places inside a
         * [width] x [height] area offset by ([offsetX], [offsetY]); each bubble pops on a tap.
         */
        @JvmStatic
        fun addNormalBubbleView(
            parent: CanScaleView,
            width: Int,
            height: Int,
            count: Int,
            size: Float,
            offsetX: Float,
            offsetY: Float
        ) {
            val side = maxOf(size.toInt(), 1)
            repeat(count) {
                val bubble = View(parent.context)
                bubble.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.argb(160, 255, 255, 255))
                }
                val lp = LayoutParams(side, side)
                bubble.layoutParams = lp
                bubble.x = offsetX + Random.nextInt(maxOf(width - side, 1))
                bubble.y = offsetY + Random.nextInt(maxOf(height - side, 1))
                bubble.setOnClickListener { parent.removeView(it) }
                parent.addView(bubble)
            }
        }
    }
}
