package oms.mmc.app.chat_room.bean

/**
 * Quick ask teachers response.
 */
data class ChatFreeQuestionTeacherBean(val data: ChatFreeQuestionTeacherData? = null, val msg: String? = null)
