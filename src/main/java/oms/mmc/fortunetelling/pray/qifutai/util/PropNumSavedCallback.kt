package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

/**
 * Ends a paid prop purchase once the bought count is stored locally: reports success with the
 * pay-success text (the prop id it is handed is not needed by the caller).
 */
class PropNumSavedCallback(private val callback: (Boolean, String) -> Unit) : (Int) -> Unit {
    override fun invoke(propId: Int) {
        callback(true, getStringForResExt(R.string.dramevex_pay_success))
    }
}
