/*
 * Replaces all stored UserGongPing rows with the given list: delete everything first, then save
 * the list.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

internal class UserGongPingClearAction(private val userGoogPingList: List<UserGongPing>) : () -> Unit {
    override fun invoke() {
        QifutaiDbUtil.deleteAllUserGongPing()
        QifutaiDbUtil.saveUserGongPingList(userGoogPingList)
    }
}
