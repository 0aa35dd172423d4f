package oms.mmc.app.chat_room.bean

/**
 * Master ranking response.
 */
data class ChatRankListBean(val data: ChatRankListData)
