/*
 * Holds lucky income amount, profit and order count as nullable strings with no defaults, so all
 * five must be passed.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class LuckyIncome(
    val lucky_amount: String?,
    val lucky_amount_format: String?,
    val lucky_profit: String?,
    val lucky_profit_format: String?,
    val lucky_order_count: String?
): Serializable
