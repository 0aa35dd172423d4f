package oms.mmc.app.chat_room.bean

/**
 * An entry tab of the home header.
 */
data class ChatHomeHeadInfoTab(val icon: String? = null, val title: String? = null, val desc: String? = null)
