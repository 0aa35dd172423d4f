package oms.mmc.app.chat_room.bean

/**
 * One web order; ask_time is in seconds.
 */
data class ChatDaShiOrderChildData(
    val order_id: String? = null,
    val ask: String? = null,
    val ask_time: String = "",
    val amount: String? = null,
    val location_url: String? = null,
    val teacher: MasterUser? = null
)
