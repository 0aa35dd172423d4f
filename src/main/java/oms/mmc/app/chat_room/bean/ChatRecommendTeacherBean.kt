package oms.mmc.app.chat_room.bean

/**
 * Recommended masters of one category.
 */
data class ChatRecommendTeacherBean(val data: ChatRecommendTeacherData? = null)
