/*
 * Immutable data holder for one chat order room entry, combining order, payment, timing and
 * service details with a nested ChatOrderRoomUser and Vip.
 */
package oms.mmc.app.chat_room.bean

/**
 * Every property except user is non-null with no default, so each value must be supplied at
 * construction. discount_msg is typed Any, so callers must check its runtime type before using it.
 */
data class ChatOrderRoomItemData(
    val amount: String,
    val chat_source: String,
    val close_time: String,
    val complete_status: String,
    val discount_msg: Any,
    val evaluate_content: String,
    val final_price: String,
    val from_uid: String,
    val notice: String,
    val order_id: String,
    val pay_time: String,
    val room_id: String,
    val service_days: String,
    val service_hour: String,
    val service_intro: String,
    val service_name: String,
    val service_over: String,
    val status: String,
    val h5_url: String,
    val system_complete_time: String,
    val to_uid: String,
    val update_time: String,
    val user: ChatOrderRoomUser?,
    val vip: Vip,
    val service_id: String,
)
