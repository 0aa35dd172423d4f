/*
 * Wraps QifutaiDbUtil.queryAllUserGods as a no-argument function object returning user gods.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

object QueryAllUserGods : () -> List<UserGod>? {
    override fun invoke(): List<UserGod>? = QifutaiDbUtil.queryAllUserGods()
}
