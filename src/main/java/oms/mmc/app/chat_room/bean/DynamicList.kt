package oms.mmc.app.chat_room.bean

/**
 * A master's dynamic list response, the same shape as the trends list.
 */
data class DynamicList(val data: MasterTrendsData? = null)
