package oms.mmc.app.chat_room.bean

/**
 * A teacher a quick question can be sent to.
 */
data class ChatFreeQuestionTeacher(val uid: String? = null, val type: String? = null)
