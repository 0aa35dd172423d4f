/*
 * Holds an adjusted amount, profit and order count as nullable strings, raw and formatted.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class AdjustIncome(
    val adjust_amount: String?,
    val adjust_amount_format: String?,
    val adjust_profit: String?,
    val adjust_profit_format: String?,
    val adjust_order_count: String?
): Serializable
