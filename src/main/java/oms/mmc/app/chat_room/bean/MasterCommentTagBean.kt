package oms.mmc.app.chat_room.bean

/**
 * Evaluation tag counts response.
 */
data class MasterCommentTagBean(val data: CommentTagData? = null)
