package oms.mmc.app.chat_room.bean

/**
 * The teacher of a free ask.
 */
data class ChatFreeOrderDetailTeacher(val nickname: String? = null, val avatar: String? = null, val score: String? = null)
