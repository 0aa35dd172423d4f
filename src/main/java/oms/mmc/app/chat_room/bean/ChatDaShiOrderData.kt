package oms.mmc.app.chat_room.bean

/**
 * A page of web orders.
 */
data class ChatDaShiOrderData(val list: List<ChatDaShiOrderChildData>? = null)
