package oms.mmc.app.chat_room.bean

/**
 * The asker's birth info sent with a free ask.
 */
data class ChatFreeOrderDetailMessInfo(val name: String? = null, val gender: String? = null, val birthday: String? = null)
