package oms.mmc.app.chat_room.bean

/**
 * A teacher a quick question can be sent to.
 */
data class ChatFreeQuestionTeacher(val uid: String? = null, val type: String? = null, val nickname: String? = null, val avatar: String? = null, val ask_money: String? = null)
