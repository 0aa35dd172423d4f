package util

import android.content.res.Resources

/**
 * dp 与像素的换算，按设备的屏幕密度
 */
object DensityUtils {

    /** dp 值换成像素 */
    @JvmStatic
    fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** dp 值换成像素（小数） */
    @JvmStatic
    fun getDp(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
