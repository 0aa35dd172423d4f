/*
 * Once a save finishes, hands the saved list to the optional callback with no error message.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.God

private class GodSaveDone(
    private val callback: ((List<God?>?, String?) -> Unit)?,
    private val list: List<God?>)
    : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        callback?.invoke(list, null)
    }
}
