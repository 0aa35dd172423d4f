/*
 * Shows the intro error message as a toast.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

internal object ShowAskIntroErrorHandler : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1.showToastExt()
    }

}
