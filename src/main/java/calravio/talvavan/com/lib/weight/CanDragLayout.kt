package calravio.talvavan.com.lib.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A floating box the user can drag around inside its parent; a touch that does not move further
 * than the touch slop counts as a tap and goes to the OnDragLayoutClickListener.
 */
class CanDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnDragLayoutClickListener {
        fun onClick()
    }

    private var clickListener: OnDragLayoutClickListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragged = false

    fun setOnDragLayoutClickListener(listener: OnDragLayoutClickListener?) {
        clickListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY
                lastX = downX; lastY = downY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragged && (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)) dragged = true
                if (dragged) {
                    // Kept inside the parent's bounds.
                    val parentView = parent as? android.view.View
                    val maxX = ((parentView?.width ?: 0) - width).toFloat().coerceAtLeast(0f)
                    val maxY = ((parentView?.height ?: 0) - height).toFloat().coerceAtLeast(0f)
                    x = (x + event.rawX - lastX).coerceIn(0f, if (parentView == null) Float.MAX_VALUE else maxX)
                    y = (y + event.rawY - lastY).coerceIn(0f, if (parentView == null) Float.MAX_VALUE else maxY)
                }
                lastX = event.rawX; lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> if (!dragged) {
                performClick()
                clickListener?.onClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
