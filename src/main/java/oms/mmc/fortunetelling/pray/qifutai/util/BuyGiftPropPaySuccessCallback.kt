/*
 * Reports a successful payment: whatever Int arrives, it calls the callback with true and the
 * pay-success string.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

internal class BuyGiftPropPaySuccessCallback(
    private val callback: (Boolean, String) -> Unit
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        callback.invoke(true, R.string.dramevex_pay_success.getStringForResExt())
    }

}
