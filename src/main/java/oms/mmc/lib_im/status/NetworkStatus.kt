package oms.mmc.lib_im.status

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * The network quality badge of a call, from the quality number that the call SDK reports
 * (0 unknown, 1 excellent … 6 down): its label, text colour and background.
 */
enum class NetworkStatus(val labelText: String, private val color: Int) {
    GOOD("网络良好", Color.parseColor("#2E7D32")),
    NORMAL("网络一般", Color.parseColor("#F9A825")),
    BAD("网络较差", Color.parseColor("#C62828"));

    val textColor: Int get() = Color.WHITE

    val backgroundDrawable: Drawable
        get() = GradientDrawable().apply {
            setColor(color)
            cornerRadius = 8f
        }

    companion object {
        @JvmStatic
        fun getState(quality: Int?): NetworkStatus? = when (quality) {
            1, 2 -> GOOD
            3, 4 -> NORMAL
            5, 6 -> BAD
            else -> null
        }
    }
}
