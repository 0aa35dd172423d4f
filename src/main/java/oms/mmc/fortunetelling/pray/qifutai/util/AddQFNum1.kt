/*
 * Adds qfNum to a stored god's merit, saves it, and returns the new total, or null if the god is
 * not found.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

internal class AddQFNum1(
    private val userGodId: Long,
    private val qfNum: Long
) : () -> Long? {
    override fun invoke(): Long? {
        val userGod = QifutaiDbUtil.queryUserGodById(userGodId) ?: return null
        val godFude = (userGod.god_fude ?: 0) + qfNum
        userGod.god_fude = godFude
        QifutaiDbUtil.saveUserGod(userGod)
        return godFude
    }
}
