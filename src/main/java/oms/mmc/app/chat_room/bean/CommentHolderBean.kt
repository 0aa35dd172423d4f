package oms.mmc.app.chat_room.bean

/**
 * Item of the evaluation section of the master page; tags arrive in a separate response.
 */
class CommentHolderBean {
    var comment: List<CommentItem>? = null
    var commentTeacher: CommentTeacher? = null
    var commentTag: List<CommentTagItem>? = null
}
