package oms.mmc.app.chat_room.bean

/**
 * A list of recommended masters.
 */
data class ChatRecommendTeacherData(val list: List<ChatRecommendTeacherChild>? = null)
