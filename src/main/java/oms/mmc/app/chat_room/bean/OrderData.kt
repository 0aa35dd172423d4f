/*
 * Carries one order's details as an immutable value, with money amounts and times as text and
 * discount and time_off as integers.
 */
package oms.mmc.app.chat_room.bean

/**
 * Every field except pay_time is required and non-null; pay_time defaults to null when it is left
 * out.
 */
data class OrderData (
    val answer_avatar: String,
    val answer_name: String,
    val coupon_amount: String,
    val discount: Int,
    val from_uid: String,
    val is_free: Boolean,
    val order_amount: String,
    val order_time: String,
    val out_trade_no: String,
    val pay_amount: String,
    val pay_url: String,
    val room_id: String,
    val service_name: String,
    val third_order_id: String,
    val time_off: Int,
    val to_uid: String,
    val pay_time: String? = null
)
