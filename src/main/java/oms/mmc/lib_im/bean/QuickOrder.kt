/*
 * Serializable order record whose fields are all nullable strings defaulting to null, so a partly
 * filled payload still builds.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class QuickOrder(
    val order_id: String? = null,
    val wenwen_order_id: String? = null,
    val amount: String? = null,
    val is_settlement: String? = null,
    val created_at: String? = null,
    val settlement_time: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val estimate_settletime: String? = null,
    val is_deleted: String? = null,
    val divide: String? = null,
    val divide_amount: String? = null,
    val amount_symbol: String? = null,
    val divide_amount_symbol: String? = null,
    val quick_type: String? = null
) : Serializable {
    /**
     * True only when is_settlement is exactly the string "1"; null, "0" or any other text gives
     * false.
     */
    fun isSettlement(): Boolean = is_settlement == "1"
}
