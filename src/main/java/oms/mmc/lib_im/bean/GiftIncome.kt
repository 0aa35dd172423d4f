/*
 * Holds nullable string totals of gift income; Serializable, so Java serialization can carry it.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class GiftIncome(
        val gift_amount: String?,
        val gift_amount_format: String?,
        val gift_profit: String?,
        val gift_profit_format: String?,
        val gift_order_count: String?
): Serializable
