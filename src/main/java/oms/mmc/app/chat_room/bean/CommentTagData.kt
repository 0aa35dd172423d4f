package oms.mmc.app.chat_room.bean

/**
 * The evaluation tags of a master.
 */
data class CommentTagData(val list: List<CommentTagItem>? = null)
