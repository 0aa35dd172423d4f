package oms.mmc.app.chat_room.bean

/**
 * Master evaluation list response.
 */
data class MasterCommentBean(val data: CommentData? = null)
