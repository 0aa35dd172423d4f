package oms.mmc.app.chat_room.bean

/**
 * A page of the master page stay dialog: an image and its title.
 */
data class ChatMasterStayDialogBean(val imageRes: Int, val title: String?)
