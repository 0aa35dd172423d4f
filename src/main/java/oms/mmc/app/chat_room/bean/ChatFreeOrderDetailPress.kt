package oms.mmc.app.chat_room.bean

/**
 * A follow-up ask and the teacher's voice answer; times in seconds.
 */
data class ChatFreeOrderDetailPress(
    val ask_content: String? = null,
    val ask_time: String = "",
    val answer_timestamp: String? = null,
    val media_url: String? = null,
    val media_time: String = ""
)
