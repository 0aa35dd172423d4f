package oms.mmc.app.chat_room.bean

/**
 * One free ask order; status 1 underway, 2 done, 3 refunded; ask_timestamp in seconds.
 */
data class ChatOrderFreeChildData(
    val id: String? = null,
    val order_id: String? = null,
    val ask: String? = null,
    val ask_timestamp: String = "",
    val ask_money: String? = null,
    val status: String? = null,
    val teacher: MasterUser? = null
)
