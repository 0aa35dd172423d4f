/*
 * Adds nums gifted units to the stored count for giftPropId and saves the sum as a new record.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

internal class AddUserGiftNumToDB1(
    private val giftPropId: Int,
    private val nums: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        // 重置奉献物的数量
        val queryUserGongPing = QifutaiDbUtil.queryUserGongPingById(giftPropId)
        // 此处处理增加赠送物数量
        val needAddNum = nums + if (queryUserGongPing?.nums == null
            || queryUserGongPing.nums!! >= 0) queryUserGongPing?.nums ?: 0 else 0
        UserGongPing().apply {
            offerid = giftPropId
            this.nums = needAddNum
            QifutaiDbUtil.saveUserGongPing(this)
        }
        return true
    }
}
