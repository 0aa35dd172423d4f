package oms.mmc.centerservice.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A layout the user can drag anywhere inside its parent; a tap without a drag is a click.
 */
class DragAnyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** A click listener that drops a second click within [MIN_CLICK_DELAY] ms. */
    abstract class OnNoDoubleClickListener {
        private var lastClickTime = 0L

        abstract fun onNoDoubleClick()

        fun onClick() {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime > MIN_CLICK_DELAY) {
                lastClickTime = now
                onNoDoubleClick()
            }
        }
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: OnNoDoubleClickListener? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    fun setOnDragLayoutClickListener(listener: OnNoDoubleClickListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX; downY = ev.rawY; lastX = ev.rawX; lastY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (isDrag(ev)) dragging = true
        }
        // The layout takes the whole gesture so that a tap on a child is its own click too.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY; lastX = event.rawX; lastY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && isDrag(event)) dragging = true
                if (dragging) {
                    moveBy(event.rawX - lastX, event.rawY - lastY)
                }
                lastX = event.rawX; lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    listener?.onClick()
                    performClick()
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun isDrag(event: MotionEvent): Boolean =
        Math.abs(event.rawX - downX) > touchSlop || Math.abs(event.rawY - downY) > touchSlop

    /** Moves the layout by dx/dy, kept inside its parent. */
    private fun moveBy(dx: Float, dy: Float) {
        val parentView = parent as? View
        var x = translationX + dx
        var y = translationY + dy
        if (parentView != null) {
            x = x.coerceIn(-left.toFloat(), (parentView.width - right).toFloat().coerceAtLeast(-left.toFloat()))
            y = y.coerceIn(-top.toFloat(), (parentView.height - bottom).toFloat().coerceAtLeast(-top.toFloat()))
        }
        translationX = x
        translationY = y
    }

    companion object {
        const val MIN_CLICK_DELAY = 1000L
    }
}
