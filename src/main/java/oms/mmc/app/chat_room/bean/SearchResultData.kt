package oms.mmc.app.chat_room.bean

/**
 * One master found by a search.
 */
data class SearchResultData(val id: String? = null, val nickname: String? = null, val avatar: String? = null, val job_title: String? = null)
