package oms.mmc.app.chat_room.bean

/**
 * Paid chat order list response.
 */
data class ChatOrderRoomBean(val data: ChatOrderRoomData? = null)
