/*
 * Shows a nullable string as a toast, for use as a function-typed callback.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

internal object AgreementToastCallback : (String?) -> Unit {
    override fun invoke(s: String?) {
        s.showToastExt()
    }
}
