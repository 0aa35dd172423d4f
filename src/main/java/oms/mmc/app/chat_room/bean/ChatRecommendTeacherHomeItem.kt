package oms.mmc.app.chat_room.bean

/**
 * A home tab: its category and, once loaded, its recommended masters.
 */
data class ChatRecommendTeacherHomeItem(var list: List<ChatRecommendTeacherChild>?, val typeId: String, val name: String?)
