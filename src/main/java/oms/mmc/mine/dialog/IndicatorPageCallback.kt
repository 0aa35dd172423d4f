/*
 * Keeps an IndicatorView in step with a ViewPager2 by passing each newly selected page position to
 * it; a null indicator is ignored.
 */
package oms.mmc.mine.dialog

import androidx.viewpager2.widget.ViewPager2
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView

class IndicatorPageCallback(private val indicatorView: IndicatorView?) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        indicatorView?.setSelectPosition(position)
    }
}
