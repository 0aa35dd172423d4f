package oms.mmc.app.chat_room.bean

/**
 * Paging info of chat room lists.
 */
data class ChatPager(val total_page: Int = 1, val total_count: String? = null)
