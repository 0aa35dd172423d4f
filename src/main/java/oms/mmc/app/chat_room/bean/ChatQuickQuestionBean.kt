package oms.mmc.app.chat_room.bean

/**
 * Quick question types response.
 */
data class ChatQuickQuestionBean(val data: List<ChatQuickQuestionData>? = null)
