/*
 * Adds units of propId to the user's stock and saves the total as a new record.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

internal class AddUserPropNumToDB1(
    private val propId: Int,
    private val num: Int?
) : () -> Boolean {
    override fun invoke(): Boolean {
        val queryUserGongPing = QifutaiDbUtil.queryUserGongPingById(propId)
        // Without an explicit num, the catalog count for propId is used, and a missing or negative
        // count is taken as 0.
        val needNum = num ?: QifutaiDbUtil.queryGongPingById(propId).run {
            if (this?.nums == null || this.nums!! >= 0) {
                this?.nums ?: 0
            } else {
                0
            }
        }
        // Same rule for the stored count. For example, num null with catalog 2 and stored 4 saves
        // 6, and num 3 with stored -2 saves 3.
        val needAddNum = needNum + if (queryUserGongPing?.nums == null
            || queryUserGongPing.nums!! >= 0) queryUserGongPing?.nums ?: 0 else 0
        UserGongPing().apply {
            offerid = propId
            this.nums = needAddNum
            QifutaiDbUtil.saveUserGongPing(this)
        }
        return true
    }
}
