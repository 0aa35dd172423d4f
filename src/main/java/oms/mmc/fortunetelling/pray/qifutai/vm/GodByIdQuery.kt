/*
 * A no-argument function that looks up the item's God by godId through QifutaiDbUtil and returns
 * that nullable result unchanged.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil

class GodByIdQuery(
    private val item: BuddhaAdapter.BuddhaItem
) : () -> God? {
    override fun invoke(): God? {
        return QifutaiDbUtil.queryGodById(item.godId)
    }
}
