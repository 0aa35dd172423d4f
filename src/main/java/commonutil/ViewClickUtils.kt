package commonutil

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt

/**
 * Line styles for TextViews; each adds its flag to the paint's other flags.
 */
object ViewClickUtils {

    @JvmStatic
    fun setStrikeThrough(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    /**
     * Sets a click listener that ignores taps following the previous one too closely.
     */
    @JvmStatic
    fun setOnClickDebouncing(view: View?, listener: View.OnClickListener?) {
        view.doubleClickExt { listener?.onClick(it) }
    }

    @JvmStatic
    fun setUnderLine(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }
}

/**
 * Sets a click listener that ignores taps following the previous one too closely.
 */
fun View?.setOnClickDebouncing(click: (View) -> Unit) = this.doubleClickExt(click)
