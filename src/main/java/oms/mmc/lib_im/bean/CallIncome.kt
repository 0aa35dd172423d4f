/*
 * Holds call income as nullable strings: amount and profit with formatted copies, plus monthly
 * settled and unsettled amounts.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class CallIncome(
    val call_amount: String? = null,
    val call_amount_format: String? = null,
    val call_profit: String? = null,
    val call_profit_format: String? = null,
    val month_settlement_amount: String? = null,
    val month_unsettlement_amount: String? = null
) : Serializable
