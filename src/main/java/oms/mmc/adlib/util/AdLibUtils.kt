/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package oms.mmc.adlib.util

import android.content.Context

object AdLibUtils {

    /**
     * @return 获取屏幕的宽
     */
    fun getScreenWidth(context: Context): Int {
        val resources = context.resources
        return resources.displayMetrics.widthPixels
    }
}
