package oms.mmc.app.chat_room.bean

/**
 * A page of evaluations, with the teacher they are about.
 */
data class CommentData(val teacher: CommentTeacher? = null, val list: List<CommentItem>? = null, val pager: ChatPager? = null)
