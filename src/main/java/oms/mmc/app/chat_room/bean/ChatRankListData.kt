package oms.mmc.app.chat_room.bean

/**
 * The ranking by popularity.
 */
data class ChatRankListData(val popularity: List<Popularity>? = null)
