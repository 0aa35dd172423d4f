package util

import android.content.res.Resources
import androidx.annotation.StringRes
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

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

    /** The app's string of the given id */
    @JvmStatic
    fun getString(@StringRes id: Int): String = getStringForResExt(id)
}
