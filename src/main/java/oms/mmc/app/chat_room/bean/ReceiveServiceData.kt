package oms.mmc.app.chat_room.bean

/**
 * A service offered or bought in the chat room.
 */
data class ReceiveServiceData(
    val service_id: String? = null,
    val service_name: String? = null,
    val title: String? = null,
    val intro: String? = null,
    val price: String? = null
)
