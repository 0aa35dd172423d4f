/*
 * Forwards a god list to an optional callback. A null list is paired with a generic data error
 * string, and a non-null list is paired with null.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.dramevex.plug.R

private class GodCallbackOnSuccess(
    private val callback: ((List<God?>?, String?) -> Unit)?)
    : (List<God?>?) -> Unit {
    override fun invoke(p1: List<God?>?) {
        callback ?: return
        callback.invoke(p1, if (p1 == null) getStringForResExt(R.string.dramevex_data_error) else null)
    }
}
