package oms.mmc.app.chat_room.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import oms.mmc.app.chat_room.R

/**
 * The state box of a chat room list: hidden while the list shows data (onLoadNormal), or a line of
 * text in its place when the list is empty (onLoadEmpty) or its request failed (onLoadFail).
 */
class EmptyAndLoadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val tipView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(tipView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = View.GONE
    }

    /** The text shown now, empty while the box is hidden. */
    val tipText: CharSequence get() = if (visibility == View.VISIBLE) tipView.text else ""

    fun onLoadNormal() {
        visibility = View.GONE
    }

    fun onLoadEmpty() {
        tipView.setText(R.string.chatLoadEmpty)
        visibility = View.VISIBLE
    }

    fun onLoadFail() {
        tipView.setText(R.string.chatLoadFail)
        visibility = View.VISIBLE
    }
}
