package oms.mmc.app.chat_room.bean

/**
 * One evaluation tag and how many evaluations carry it.
 */
data class CommentTagItem(val id: String? = null, val tag: String? = null, val num: String? = null)
