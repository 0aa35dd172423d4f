/*
 * Pairs non-null lamp pay details with a first-buy flag; only list_id is mutable.
 */
package oms.mmc.liba_md.model

import java.io.Serializable

data class PayLampData(
    val lampId: String?,
    val lampDetailPay: LampDetailPay,
    val isFirstBuy: Boolean,
    var list_id: String?
): Serializable
