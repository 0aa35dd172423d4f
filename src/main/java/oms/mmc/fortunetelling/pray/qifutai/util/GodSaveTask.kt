/*
 * Replaces the stored gods with the given list. Deleting everything first means no old entry
 * survives next to the new ones.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil.deleteAllGod
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil.saveGodList

private class GodSaveTask (private val list: List<God>) : () -> Unit {
    override fun invoke() {
        deleteAllGod()
        saveGodList(list)
    }
}
