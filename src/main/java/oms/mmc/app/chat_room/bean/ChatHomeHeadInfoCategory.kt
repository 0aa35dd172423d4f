package oms.mmc.app.chat_room.bean

/**
 * The category icons of the home header.
 */
data class ChatHomeHeadInfoCategory(val top: List<ChatHomeHeadInfoTop>? = null)
