package oms.mmc.app.chat_room.bean

/**
 * Master search response.
 */
data class ChatSearchResultBean(val data: MutableList<SearchResultData>? = null)
