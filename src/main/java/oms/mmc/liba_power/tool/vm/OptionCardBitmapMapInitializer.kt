/*
 * Supplies a new, empty mutable map from Int keys to Bitmap on each call.
 */
package oms.mmc.liba_power.tool.vm

import android.graphics.Bitmap

internal object OptionCardBitmapMapInitializer : () -> MutableMap<Int, Bitmap> {
    override fun invoke(): MutableMap<Int, Bitmap> {
        return mutableMapOf()
    }

}
