package oms.mmc.app.chat_room.bean

/**
 * A page of paid chat orders.
 */
data class ChatOrderRoomData(val list: List<ChatOrderRoomItemData>? = null)
