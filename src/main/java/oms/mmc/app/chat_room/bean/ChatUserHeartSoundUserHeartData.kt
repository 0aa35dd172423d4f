package oms.mmc.app.chat_room.bean

/**
 * A page of user voices.
 */
data class ChatUserHeartSoundUserHeartData(val list: List<ChatUserHeartSoundChildData>? = null, val pager: ChatPager? = null)
