package oms.mmc.app.chat_room.bean

/**
 * Master list response.
 */
data class ChatMasterListBean(val data: ChatMasterListData? = null)
