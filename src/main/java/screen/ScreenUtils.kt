package screen

import android.content.Context
import oms.mmc.fortunetelling.baselibrary.ext.getStatusBarHeightExt

/**
 * Screen sizes in pixels, as the app's window sees them.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun widthPixels(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Height left to the app: the screen height less the status bar. */
    @JvmStatic
    fun getAvailableScreenHeight(context: Context): Int = getScreenHeight(context) - getStatusBarHeightExt()
}
