/*
 * Function object that, on each invoke, fetches the ViewConfiguration for the context returned by
 * BaseLingJiApplication.getContext().
 */
package oms.mmc.liba_power.widget

import android.view.ViewConfiguration

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

internal object CanScaleViewViewConfig : () -> ViewConfiguration {
    override fun invoke(): ViewConfiguration {
        return ViewConfiguration.get(BaseLingJiApplication.getContext())
    }
}
