/*
 * Applies a purchased offering package to a user's god record and returns true. Each package entry
 * with a known type code and a positive offerid fills that type's id slot and stamps it with the
 * current time. After the slots, the package's merit is added to the god's merit and the package
 * id and time are recorded. Continue days are then updated, one unit of the package's stock is
 * consumed, and the god is saved.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

internal class AddPropGiftGodToDB1(
    private val propData: BuddhaPropData?,
    private val userGod: UserGod
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Time is in seconds, not milliseconds, and this one value is shared by every slot
        // timestamp and by the package timestamp.
        val currentTimeMillis = System.currentTimeMillis() / 1000
        // When propData or its list is null, no slot changes, but merit, continue days, stock and
        // saving below still run.
        propData?.packages_list?.forEach { bpp ->
            val id = bpp.offerid?.toIntOrNull() ?: 0
            // Types not listed here, such as 4, 6 or 8, are ignored.
            when(bpp.type) {
                "1" -> {
                    if (id > 0) {
                        userGod.flowerId = id
                        userGod.flowerTime = currentTimeMillis
                    }
                }
                "2" -> {
                    if (id > 0) {
                        userGod.friutId = id
                        userGod.friutTime = currentTimeMillis
                    }
                }
                "3" -> {
                    if (id > 0) {
                        userGod.xiangId = id
                        userGod.xiangTime = currentTimeMillis
                    }
                }
                "5" -> {
                    if (id > 0) {
                        userGod.cupId = id
                        userGod.cupTime = currentTimeMillis
                    }
                }
                "9" -> {
                    if (id > 0) {
                        userGod.lazhuId = id
                        userGod.lazhuTime = currentTimeMillis
                    }
                }
                "10" -> {
                    if (id > 0) {
                        userGod.shengliId = id
                        userGod.shengliTime = currentTimeMillis
                    }
                }
                "11" -> {
                    if (id > 0) {
                        userGod.gaoliId = id
                        userGod.gaoliTime = currentTimeMillis
                    }
                }
                "7" -> {
                    if (id > 0) {
                        userGod.wallId = id
                        userGod.wallTime = currentTimeMillis
                    }
                }
            }
        }
        //加上供礼的福德值
        userGod.god_fude = (userGod.god_fude ?: 0) + BuddhaDataManage.getOfferPropNeedAddQFNum(propData, true)

        // 重置套餐id
        propData?.id?.let {
            userGod.taocanId = it
            userGod.taocanTime = currentTimeMillis
        }
        // Runs on the record after the slot and package changes, and before it is saved.
        BuddhaDataManage.updateContinueDays(userGod)

        propData?.id?.let {
            // 报错防止null
            val gongPing = QifutaiDbUtil.queryUserGongPingById(it)
            gongPing?.apply {
                // Consumes one unit of the package from the user's stored count.
                nums = this.nums!! - 1
                QifutaiDbUtil.saveUserGongPing(this)
            }
        }
        // 保存
        QifutaiDbUtil.saveUserGod(userGod)
        return true
    }
}
