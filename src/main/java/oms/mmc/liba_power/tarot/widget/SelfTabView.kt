package oms.mmc.liba_power.tarot.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of tab views laid out as its children; selectTab marks the child at that position as
 * selected and every other child as not selected.
 */
class SelfTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var selectedPosition = -1
        private set

    fun selectTab(position: Int) {
        selectedPosition = position
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
    }
}
