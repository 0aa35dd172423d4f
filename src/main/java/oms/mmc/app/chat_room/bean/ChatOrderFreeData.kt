package oms.mmc.app.chat_room.bean

/**
 * A page of free ask orders.
 */
data class ChatOrderFreeData(val list: List<ChatOrderFreeChildData>? = null)
