/*
 * Holds one rating entry: a user's score and comment text for a room, plus the anchor's reply and
 * when it was made.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class Evaluate(
    val user_id: String? = null,
    val room_id: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val created_at: String? = null,
    val score: Int? = 0,
    val content: String? = null,
    var anchor_reply: String? = null,
    val reply_time: String? = null,
   var is_default: String? = null,

    ) : Serializable {

    /**
     * A reply counts when anchor_reply is non-null and non-empty, so a string of spaces still
     * returns true.
     */
    fun hasReply(): Boolean {
        return !anchor_reply.isNullOrEmpty()
    }


    /**
     * 用于展示回复编辑的时候按钮是否可用
     */
    fun replyEnable() = is_default == "0"
}
