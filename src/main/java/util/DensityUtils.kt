package util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.annotation.ColorRes
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import androidx.annotation.StringRes
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import screen.ScreenUtils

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

    /** sp 值换成像素，按字体缩放 */
    @JvmStatic
    fun getSp(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /** dp 值换成像素，按给定 context 的屏幕密度 */
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = ScreenUtils.dip2px(context, dp)

    /** dp 值换成像素（同 dip2px） */
    @JvmStatic
    fun dipTopx(context: Context?, dp: Float): Int = (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    /** The app's colour state list of the given id */
    @JvmStatic
    fun getColorStateList(@ColorRes id: Int): ColorStateList = BaseLingJiApplication.getApp().getColorStateList(id)
}
