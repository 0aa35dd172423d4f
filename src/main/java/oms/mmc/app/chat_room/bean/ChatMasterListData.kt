package oms.mmc.app.chat_room.bean

/**
 * A page of masters.
 */
data class ChatMasterListData(val list: MutableList<MasterListItem>? = null, val pager: ChatPager? = null)
