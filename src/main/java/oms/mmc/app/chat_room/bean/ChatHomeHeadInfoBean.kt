package oms.mmc.app.chat_room.bean

/**
 * Chat room home header response.
 */
data class ChatHomeHeadInfoBean(val data: ChatHomeHeadInfoData? = null)
