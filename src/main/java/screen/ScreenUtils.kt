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

    /** Height left to the app: the screen height less the status bar. */
    @JvmStatic
    fun getAvailableScreenHeight(context: Context): Int = getScreenHeight(context) - getStatusBarHeightExt()
}
