package oms.mmc.app.chat_room.bean

/**
 * One master found by a search.
 */
data class SearchResultData(val id: String? = null)
