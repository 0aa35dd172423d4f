package oms.mmc.app.chat_room.bean

/**
 * A page of trend posts.
 */
data class MasterTrendsData(val list: List<TrendsItem>? = null, val pager: ChatPager? = null)
