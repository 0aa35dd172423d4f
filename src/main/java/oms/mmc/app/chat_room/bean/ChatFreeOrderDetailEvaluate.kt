package oms.mmc.app.chat_room.bean

/**
 * A user evaluation of a free ask; create_at in seconds.
 */
data class ChatFreeOrderDetailEvaluate(val content: String? = null, val rank: String = "", val create_at: String = "", val reply_content: String? = null)
