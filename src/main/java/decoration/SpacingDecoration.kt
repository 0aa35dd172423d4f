package decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Item spacing for lists and grids, in dp: `size` is the gap between neighbouring items (across
 * and along the scroll direction), `border` the space between the outermost items and the list's
 * edges. An optional divider line is drawn in the gap after each item but the last.
 */
open class SpacingDecoration : RecyclerView.ItemDecoration() {

    private var sizeAcross = 0
    private var sizeAlong = 0
    private var borderLeft = 0
    private var borderTop = 0
    private var borderRight = 0
    private var borderBottom = 0

    private var dividerPaint: Paint? = null
    private var dividerHeight = 0
    private var dividerInsetStart = 0
    private var dividerInsetEnd = 0
    private var dividerOrientation = 0

    private fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** The same gap between items in both directions. */
    fun setSizeDp(size: Float): SpacingDecoration = setSizeDp(size, size)

    /** Gap between columns (horizontal) and between rows (vertical). */
    fun setSizeDp(horizontal: Float, vertical: Float): SpacingDecoration {
        sizeAcross = dp(horizontal)
        sizeAlong = dp(vertical)
        return this
    }

    fun setBorder(border: Float): SpacingDecoration = setBorder(border, border, border, border)

    fun setBorder(left: Float, top: Float, right: Float, bottom: Float): SpacingDecoration {
        borderLeft = dp(left)
        borderTop = dp(top)
        borderRight = dp(right)
        borderBottom = dp(bottom)
        return this
    }

    /**
     * A divider of [height] px in [color] drawn after each item but the last, inset [insetStart]
     * and [insetEnd] px from the item's sides. [orientation] is the list's orientation (0 vertical).
     */
    fun setDivider(orientation: Int, color: Int, height: Int, insetStart: Int, insetEnd: Int): SpacingDecoration {
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color; style = Paint.Style.FILL }
        dividerHeight = height
        dividerInsetStart = insetStart
        dividerInsetEnd = insetEnd
        dividerOrientation = orientation
        if (sizeAlong < height) sizeAlong = height
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val lm = parent.layoutManager
        var spanCount = 1
        var spanIndex = 0
        var row = position
        var lastRow = count - 1
        var vertical = true
        when (lm) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                val lookup = lm.spanSizeLookup
                spanIndex = lookup.getSpanIndex(position, spanCount)
                row = lookup.getSpanGroupIndex(position, spanCount)
                lastRow = lookup.getSpanGroupIndex(count - 1, spanCount)
                vertical = lm.orientation == RecyclerView.VERTICAL
            }
            is StaggeredGridLayoutManager -> {
                spanCount = lm.spanCount
                spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                row = position / spanCount
                lastRow = (count - 1) / spanCount
                vertical = lm.orientation == RecyclerView.VERTICAL
            }
            is LinearLayoutManager -> vertical = lm.orientation == RecyclerView.VERTICAL
        }
        // Across the scroll direction: the borders at both ends and size between columns, shared
        // so that every column gets the same width.
        val startBorder = if (vertical) borderLeft else borderTop
        val endBorder = if (vertical) borderRight else borderBottom
        val total = startBorder + endBorder + sizeAcross * (spanCount - 1)
        val each = total / spanCount
        val crossStart = startBorder + spanIndex * (sizeAcross - each)
        val crossEnd = each - crossStart
        // Along the scroll direction: the leading border on the first row, size between rows and
        // the trailing border on the last row.
        val along0 = if (row == 0) (if (vertical) borderTop else borderLeft) else 0
        val along1 = if (row == lastRow) (if (vertical) borderBottom else borderRight) else sizeAlong
        if (vertical) {
            outRect.set(crossStart, along0, crossEnd, along1)
        } else {
            outRect.set(along0, crossStart, along1, crossEnd)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = dividerPaint ?: return
        val count = state.itemCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            if (dividerOrientation != 0) {
                val left = child.right.toFloat()
                c.drawRect(
                    left, (child.top + dividerInsetStart).toFloat(),
                    left + dividerHeight, (child.bottom - dividerInsetEnd).toFloat(), paint
                )
                continue
            }
            val top = child.bottom.toFloat()
            c.drawRect(
                (child.left + dividerInsetStart).toFloat(), top,
                (child.right - dividerInsetEnd).toFloat(), top + dividerHeight, paint
            )
        }
    }
}
