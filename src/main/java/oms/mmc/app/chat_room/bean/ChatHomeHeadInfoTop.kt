package oms.mmc.app.chat_room.bean

/**
 * A master category; its id is the clazzId the find-master page selects.
 */
data class ChatHomeHeadInfoTop(val id: Int = 0, val name: String? = null)
