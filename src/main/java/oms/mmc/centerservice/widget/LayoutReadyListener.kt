/*
 * Waits for the first layout with a positive width, installs the switcher's animation listener
 * only if the switcher also has height, then unregisters.
 */
package oms.mmc.centerservice.widget

import android.view.View
import android.view.ViewTreeObserver

class LayoutReadyListener(val view: View, val switcher: MarqueeViewSwitcher) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.width > 0) {
            if (switcher.height > 0) {
                switcher
                    .addLayoutListener()
            }
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

}
