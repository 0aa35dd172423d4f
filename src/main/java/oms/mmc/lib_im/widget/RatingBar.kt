/*
 * An image view that draws its image twice. First it draws with the tint taken from its
 * attributes. Then it draws untinted, clipped to the left rating/maxRating share of the width, so
 * that share shows the raw image. While clickable, each touch sets rating from the finger's x
 * position.
 */
package oms.mmc.lib_im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class RatingBar : AppCompatImageView {
    private var maxRating = 5
    var rating = 0
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * Initialized before the init block clears the tint, so it keeps the tint from the attributes
     * for draw() to reapply.
     */
    private val tintList = imageTintList

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun updateRating(x: Float) {
        // Touch x maps to a 1-based star count capped at maxRating: width 500, x 230 gives
        // 5*230/500 = 2, plus 1 = 3. A negative x still gives at least 1 once clamped.
        val r = min((maxRating * x / width).toInt() + 1, maxRating).coerceAtLeast(1)
        if (rating == r) return
        rating = r
        postInvalidate()
    }

    init {
        isNestedScrollingEnabled = false
        // The tint is cleared here so that only draw() applies it.
        setImageTintList(null)
    }

    override fun draw(canvas: Canvas) {
        if (drawable == null) {
            super.draw(canvas)
            return
        }
        imageTintList = tintList
        super.draw(canvas)
        canvas.save()
        // Example: width 500, rating 3, maxRating 5, paddingLeft 0 clips to 0..300.
        canvas.clipRect(0f, 0f, paddingLeft + (width * (rating.toFloat() / maxRating)), height.toFloat())
        // Removes the tint from the drawable for the clipped pass; the next draw() applies the
        // stored tint again.
        drawable.setTintList(null)
        super.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When not clickable, the touch is not consumed and goes to the parent.
        if (!isClickable) return false
        // Down, move and up all update rating, so dragging changes it live; a cancel keeps the
        // last value.
        if (event.action != MotionEvent.ACTION_CANCEL) {
            updateRating(event.x)
        }
        return true
    }
}
