/*
 * Ignores its Unit argument and hands the captured UserGongPing list, with a null message, to the
 * optional callback.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

internal class UserGongPingSaveCallback(private val callback: ((List<UserGongPing>?, String?) -> Unit)?, private val userGoogPingList: List<UserGongPing>) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        callback?.invoke(userGoogPingList, null)
    }
}
