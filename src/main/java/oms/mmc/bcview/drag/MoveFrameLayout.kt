/*
 * A FrameLayout that follows the finger inside its parent and, when released, animates
 * horizontally to the nearer side edge. onMeasure caches the parent's size and padding, which both
 * the drag clamp and the edge snap read, so they work correctly only after a measure pass. In
 * onTouchEvent, movement of 2 px or more marks a drag, and its events are consumed. Events that
 * are not part of a drag reach a GestureDetector, which turns a tap into a clickListener call.
 * adjustLocation lets a host re-run the snap after resizing the content.
 */
package oms.mmc.bcview.drag

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import kotlin.math.min
import kotlin.math.sqrt
import oms.mmc.bcview.R

/**
 * 可拖动，并且可吸边的FrameLayout
 */
open class MoveFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both flags default to true from the IsAttach and IsDrag attributes and can be reassigned at
     * runtime. isDrag gates moving, and isAttach gates snapping.
     */
    var isDrag: Boolean = false
    var isAttach: Boolean = false
    private val gestureDetector: GestureDetector
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    private val parentLocation = IntArray(2)
    private var paddingLeft: Int = 0
    private var paddingRight: Int = 0
    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0
    /**
     * This is the inset kept from each side edge. onMeasure sets it only for overshoot
     * interpolators, so with the DecelerateInterpolator set in init it stays 0. With an overshoot
     * interpolator and a parent width of 1080, it would be 1080 / 2 * 0.08 = 43.2 px.
     */
    private var edgeOffset: Float = 0f
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Set once the finger has travelled 2 px from the down point, and it stays set until the next
     * ACTION_DOWN.
     */
    private var moved: Boolean = false
    private var interpolator: Interpolator? = null
    var clickListener: View.OnClickListener? = null

    init {
        readAttributes(context, attrs)
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true on down keeps the detector receiving the gesture so it can report
                // a single tap up.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    clickListener?.onClick(this@MoveFrameLayout)
                    return true
                }
            })
        interpolator = DecelerateInterpolator()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MoveFrameLayout)
        isAttach = array.getBoolean(R.styleable.MoveFrameLayout_IsAttach, true)
        isDrag = array.getBoolean(R.styleable.MoveFrameLayout_IsDrag, true)
        array.recycle()
    }

    /**
     * The side is chosen by comparing the view's left x with half the parent width. With width
     * 1080, x 500 snaps to paddingLeft, and x 600 snaps to 1080 - width - paddingRight.
     */
    fun adjustLocation() {
        if (isAttach) {
            if (x <= parentWidth / 2f) {
                animate()
                    .setInterpolator(interpolator)
                    .setDuration(400)
                    .x(paddingLeft + edgeOffset)
                    .start()
            } else {
                animate()
                    .setInterpolator(interpolator)
                    .setDuration(400)
                    .x(parentWidth - width - paddingRight - edgeOffset)
                    .start()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (parent as? ViewGroup)?.let {
            it.getLocationOnScreen(parentLocation)
            parentHeight = it.measuredHeight
            parentWidth = it.measuredWidth
            paddingLeft = it.paddingLeft
            paddingRight = it.paddingRight
            paddingTop = it.paddingTop
            paddingBottom = it.paddingBottom
            if (interpolator is OvershootInterpolator || interpolator is AnticipateOvershootInterpolator) {
                edgeOffset = parentWidth / 2f * 0.08f
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDrag) {
            // This is called on every event while dragging is enabled, so an enclosing scroll
            // container cannot take over the stream.
            parent.requestDisallowInterceptTouchEvent(true)
            // event.x and event.y are relative to this view, so the down point is the grab point
            // inside it. Because the view moves with the finger, each move shifts the view by how
            // far the finger has drifted from that grab point.
            val rawX = event.x
            val rawY = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moved = false
                    downX = rawX
                    downY = rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = rawX - downX
                    val dy = rawY - downY
                    if (!moved) {
                        moved = sqrt((dx * dx + dy * dy).toDouble()) >= 2.0f
                    }
                    val currentX = x
                    val currentY = y
                    val targetX = currentX + dx
                    val targetY = currentY + dy
                    // The position is clamped inside the parent's padding. For example, with a
                    // parent 1080 wide, a view 200 wide and no padding, maxX is 880: a target x of
                    // 900 becomes 880, and a target of -30 becomes 0.
                    val minX = paddingLeft + edgeOffset
                    val maxX = parentWidth - width - paddingRight - edgeOffset
                    val minY = paddingTop.toFloat()
                    val maxY = (parentHeight - height).toFloat() - paddingBottom
                    x = if (targetX < minX) minX else min(targetX, maxX)
                    y = if (targetY < minY) minY else min(targetY, maxY)
                }
                MotionEvent.ACTION_UP -> {
                    if (isAttach) {
                        // This compares the finger's raw screen x, not the view's x as
                        // adjustLocation does.
                        if (event.rawX <= parentWidth / 2f) {
                            animate()
                                .setInterpolator(interpolator)
                                .setDuration(400)
                                .x(paddingLeft + edgeOffset)
                                .start()
                        } else {
                            animate()
                                .setInterpolator(interpolator)
                                .setDuration(400)
                                .x(parentWidth - width - paddingRight - edgeOffset)
                                .start()
                        }
                    }
                }
                else -> {
                }
            }
        }
        // Once moved is true, the event is consumed without reaching the gesture detector, so a
        // drag never fires clickListener. With isDrag false, no event changes moved, and taps
        // still reach the detector.
        return moved || gestureDetector.onTouchEvent(event)
    }
}
