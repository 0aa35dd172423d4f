package oms.mmc.fastlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * FastListView's status layer over the list: 0 loading, 1 empty, 2 content (the layer hides),
 * 3 network error. Each visible status shows the layout it is given; a click on it calls onClick.
 */
class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var currentStatus = -1
        private set

    fun setStatus(status: Int, layoutId: Int = 0, onClick: ((View?) -> Unit)? = null) {
        currentStatus = status
        removeAllViews()
        if (status == 2) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (layoutId != 0) {
            val view = LayoutInflater.from(context).inflate(layoutId, this, false)
            addView(view)
            onClick?.let { click -> view.setOnClickListener { click(it) } }
        }
    }
}
