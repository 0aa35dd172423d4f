package oms.mmc.app.chat_room.bean

/**
 * The system entry and the teachers a quick question can go to.
 */
data class ChatFreeQuestionTeacherData(val system: ChatFreeQuestionTeacherSystem? = null, val teachers: List<ChatFreeQuestionTeacher>? = null)
