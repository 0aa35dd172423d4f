package multitype

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the ads inside one BC page block (all sizes in px). [type] is the block's layout:
 * "linear_vertical_type" and "grid_vertical_type" put [space] between rows, "linear_horizontal_type"
 * between neighbouring items; a grid of [spanCount] columns also splits [space] evenly across its
 * columns. The block's [top] goes above the first row, its [bottom] below the last one ([left] and
 * [right] beside the first and last item of a horizontal list).
 */
class AdBlockItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val type: String,
    private val space: Int,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    /** Grid blocks: top and bottom of the block, layout type, number of columns, gap. */
    constructor(top: Int, bottom: Int, type: String, spanCount: Int, space: Int) :
            this(0, top, 0, bottom, type, space, spanCount)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (type) {
            "linear_horizontal_type" -> {
                outRect.left = if (position == 0) left else space
                outRect.right = if (position == count - 1) right else 0
                outRect.top = top
                outRect.bottom = bottom
            }
            "grid_vertical_type" -> {
                val column = position % spanCount
                val row = position / spanCount
                val lastRow = (count - 1) / spanCount
                outRect.left = column * space / spanCount
                outRect.right = space - (column + 1) * space / spanCount
                outRect.top = if (row == 0) top else space
                outRect.bottom = if (row == lastRow) bottom else 0
            }
            else -> {
                outRect.left = left
                outRect.right = right
                outRect.top = if (position == 0) top else space
                outRect.bottom = if (position == count - 1) bottom else 0
            }
        }
    }
}
