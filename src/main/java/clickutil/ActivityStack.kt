package clickutil

import android.view.View
import oms.mmc.util.DebouncedClickListener

/**
 * Click helpers for bound views.
 */
object ActivityStack {

    /** Sets the listener so that quick repeated taps reach it only once; null clears it. */
    @JvmStatic
    fun applySingleDebouncing(view: View, listener: View.OnClickListener?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        view.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                listener.onClick(v)
            }
        })
    }
}
