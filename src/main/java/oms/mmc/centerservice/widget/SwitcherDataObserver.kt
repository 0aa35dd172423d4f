/*
 * On a full data change, rewinds the switcher and restarts scrolling, or stops it once the adapter
 * is empty.
 */
package oms.mmc.centerservice.widget

import androidx.recyclerview.widget.RecyclerView

class SwitcherDataObserver(val switcher: MarqueeViewSwitcher) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        switcher.reset()
        if (switcher.adapter!!.itemCount > 0) {
            switcher.startAutoScroll()
        } else {
            switcher.stopAutoScroll()
        }
    }
}
