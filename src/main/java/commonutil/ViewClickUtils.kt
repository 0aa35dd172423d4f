package commonutil

import android.graphics.Paint
import android.widget.TextView

/**
 * Line styles for TextViews; each adds its flag to the paint's other flags.
 */
object ViewClickUtils {

    @JvmStatic
    fun setStrikeThrough(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    @JvmStatic
    fun setUnderLine(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }
}
