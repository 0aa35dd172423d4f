package oms.mmc.app.chat_room.bean

/**
 * A ready-made question.
 */
data class ChatQuickQuestionAsk(val title: String? = null)
