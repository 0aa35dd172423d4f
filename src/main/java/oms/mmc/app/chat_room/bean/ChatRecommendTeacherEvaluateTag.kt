package oms.mmc.app.chat_room.bean

/**
 * An evaluation tag of a recommended master.
 */
data class ChatRecommendTeacherEvaluateTag(val tag: String? = null, val num: String? = null)
