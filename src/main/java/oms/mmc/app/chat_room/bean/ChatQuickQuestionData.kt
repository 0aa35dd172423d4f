package oms.mmc.app.chat_room.bean

/**
 * A question type and its ready-made questions.
 */
data class ChatQuickQuestionData(val id: String = "", val name: String? = null, val ask: List<ChatQuickQuestionAsk>? = null)
