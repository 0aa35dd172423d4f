/*
 * Decides whether a prop can be offered to a god, then either starts the offering request or
 * reports failure. It needs a non-null god, a prop count that parses to a positive Int, and no
 * flower or fruit offering dated today. When all three hold, PlusNetManager.requestQFTOfferGift
 * runs with an OfferPropGiftHttpCallback that gets the same callback. Each failure calls callback
 * once with false, three zeros and a message.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import java.util.Date
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod
import oms.mmc.dramevex.plug.R

/**
 * 道具供奉回调
 */
internal class OfferPropGiftCallback(private val propData: BuddhaPropData, private val callback: (Boolean, Int, Int, Int, String?) -> Unit, private val context: Context) : (UserGod?) -> Unit {
    override fun invoke(god: UserGod?) {
        if (god != null) {
            val nums = propData.nums
            if (nums != null) {
                // toIntOrNull turns values such as "abc" into null; those, and counts like "0",
                // fall through to the not-enough message below.
                val num = nums.toIntOrNull()
                if (num != null && num > 0) {
                    val currentTime = DateUtil.getStringDateShort()
                    // Stored times are in seconds, hence the multiply by 1000; a null time becomes
                    // 0 ms, the epoch.
                    val flowerTime = DateUtil.dateToStr(Date((god.flowerTime ?: 0L) * 1000L))
                    val friutTime = DateUtil.dateToStr(Date((god.friutTime ?: 0L) * 1000L))
                    // 今天已供过花或果时不再供奉
                    if (currentTime == flowerTime || currentTime == friutTime) {
                        callback(false, 0, 0, 0, getStringForResExt(R.string.qifu_guide_text5))
                        return
                    }

                    PlusNetManager.requestQFTOfferGift(
                        god.id?.toString(),
                        god.godid?.toString(),
                        god.wishid?.toString(),
                        propData.id?.toString(),
                        OfferPropGiftHttpCallback(
                            propData, context, god, callback
                        )
                    )

                    // Returning here keeps the request path from also reaching the failure
                    // callback below.
                    return
                }
            }

            callback(
                false, 0, 0, 0, getStringForResExt(R.string.lj_plug_qf_no_enough_gift_num)
            )
            return
        } else {
            callback(
                false, 0, 0, 0, getStringForResExt(R.string.qifutai_gongfeng_no_god_error)
            )
            return
        }

    }
}
