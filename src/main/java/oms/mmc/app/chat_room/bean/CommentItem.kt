package oms.mmc.app.chat_room.bean

/**
 * One user evaluation and the master's reply; score is clamped to 5 when shown.
 */
data class CommentItem(
    val avatar: String? = null,
    val nickname: String? = null,
    val create_at: String? = null,
    val content: String? = null,
    val reply_content: String? = null,
    var score: String = ""
)
