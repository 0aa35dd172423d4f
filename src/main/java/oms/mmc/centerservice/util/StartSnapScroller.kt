/*
 * Smooth scroller that vertically aligns the target item's top with the list's top.
 */
package oms.mmc.centerservice.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class StartSnapScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
