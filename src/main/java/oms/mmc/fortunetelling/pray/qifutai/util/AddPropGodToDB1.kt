/*
 * Places one offering of the given type on a user's god record and returns true. The type picks
 * which id slot is set, and most types also get a timestamp in seconds. When the wall is changed,
 * the replaced wall goes back into stock before the new item's stored count drops by one. Merit is
 * added, and the god is saved last.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

internal class AddPropGodToDB1(
    private val propType: Int,
    private val userGod: UserGod,
    private val propId: Int,
    private val isUpdate: Boolean,
    private val propData: BuddhaPropData?
) : () -> Boolean {
    override fun invoke(): Boolean {
        val currentTimeMillis = System.currentTimeMillis() / 1000
        var wallPropId = 0
        // Types 5 and 7 set only the id. With an unlisted type no slot changes, but the stock,
        // merit and save steps still run.
        when (propType) {
            1 -> {
                userGod.flowerId = propId
                userGod.flowerTime = currentTimeMillis
            }
            2 -> {
                userGod.friutId = propId
                userGod.friutTime = currentTimeMillis
            }
            3 -> {
                userGod.xiangId = propId
                userGod.xiangTime = currentTimeMillis
            }
            5 -> {
                userGod.cupId = propId
            }
            7 -> {
                // The previous wall id is kept so that wall can be returned to stock below.
                wallPropId = userGod.wallId
                userGod.wallId = propId
            }
            9 -> {
                userGod.lazhuId = propId
                userGod.lazhuTime = currentTimeMillis
            }
            10 -> {
                userGod.shengliId = propId
                userGod.shengliTime = currentTimeMillis
            }
            11 -> {
                userGod.gaoliId = propId
                userGod.gaoliTime = currentTimeMillis
            }
        }
        // Continue days are updated only when isUpdate is true, and the same flag goes to the
        // merit calculation.
        if (isUpdate) {
            BuddhaDataManage.updateContinueDays(userGod)
        }

        // 换下的墙饰数量加一
        if (propType == 7) {
            // With no previous wall (id 0 or less), offer id 149 gets the unit back instead.
            val wallId = if (wallPropId <= 0) 149 else wallPropId
            val queryUserGongPing = QifutaiDbUtil.queryUserGongPingById(wallId)
            queryUserGongPing?.apply {
                nums = this.nums!! + 1
                QifutaiDbUtil.saveUserGongPing(this)
            }
        }
        // 保存用户新供奉物的数量
        val queryUserGongPing = QifutaiDbUtil.queryUserGongPingById(propId)
        queryUserGongPing?.apply {
            // Consumes one unit of the newly offered item.
            nums = this.nums!! - 1
            QifutaiDbUtil.saveUserGongPing(this)
        }
        // 加上供奉的功德值
        userGod.god_fude = (userGod.god_fude ?: 0) + BuddhaDataManage.getOfferPropNeedAddQFNum(propData, isUpdate)

        // 保存供奉的神
        QifutaiDbUtil.saveUserGod(userGod)

        return true
    }
}
