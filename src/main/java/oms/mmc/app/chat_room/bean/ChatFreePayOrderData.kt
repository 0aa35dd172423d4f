/*
 * Carries the result of a pay order for a free chat, with amounts, ids and timing as strings.
 */
package oms.mmc.app.chat_room.bean

data class ChatFreePayOrderData(
    val is_free: Boolean,
    val out_trade_no: String,
    val pay_amount: String,
    val pay_point: String,
    val price: String,
    val server_id: String,
    val third_order_id: String,
    val time_off: String
)
