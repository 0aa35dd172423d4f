package oms.mmc.app.chat_room.bean

/**
 * Free ask order list response.
 */
data class ChatOrderFreeBean(val data: ChatOrderFreeData? = null)
