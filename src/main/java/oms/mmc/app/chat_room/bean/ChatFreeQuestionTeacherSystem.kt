package oms.mmc.app.chat_room.bean

/**
 * The system (any teacher) entry of a quick question.
 */
data class ChatFreeQuestionTeacherSystem(
    val uid: String? = null,
    val type: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val score: String? = null,
    val number: String? = null,
    val order_amount: String? = null
)
