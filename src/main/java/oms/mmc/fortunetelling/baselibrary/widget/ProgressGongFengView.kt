package oms.mmc.fortunetelling.baselibrary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The offering progress of the hall's finish dialog: a seven-day cycle drawn as seven segments,
 * as many lit as the days done in the current cycle (a completed cycle lights all seven).
 */
class ProgressGongFengView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** Lit segments, 0 to 7. */
    var litCount = 0
        private set

    /** Labels under the segments (one a day), or null for none. */
    private var dayLabels: List<String>? = null

    /**
     * [continueDays]: the god's days offered in a row; 0 lights none, 10 lights 3, 14 lights 7.
     */
    fun setData(continueDays: Int, labels: List<String>?) {
        litCount = if (continueDays <= 0) 0 else (continueDays - 1) % CYCLE + 1
        dayLabels = labels
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = height / 4f
        val segment = (width - gap * (CYCLE - 1)) / CYCLE
        val barHeight = if (dayLabels.isNullOrEmpty()) height.toFloat() else height / 2f
        for (i in 0 until CYCLE) {
            paint.color = if (i < litCount) LIT else UNLIT
            val left = i * (segment + gap)
            rect.set(left, 0f, left + segment, barHeight)
            canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint)
            dayLabels?.getOrNull(i)?.let {
                paint.color = Color.GRAY
                paint.textSize = barHeight * 0.8f
                canvas.drawText(it, left, height.toFloat(), paint)
            }
        }
    }

    private companion object {
        const val CYCLE = 7
        val LIT = Color.parseColor("#EE1E1E")
        val UNLIT = Color.parseColor("#F5E1C8")
    }
}
