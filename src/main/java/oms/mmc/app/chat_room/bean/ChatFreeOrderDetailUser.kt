package oms.mmc.app.chat_room.bean

/**
 * The asker of a free ask.
 */
data class ChatFreeOrderDetailUser(val avatar: String? = null)
