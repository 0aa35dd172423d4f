package oms.mmc.app.chat_room.bean

/**
 * Item of the trends section of the master page.
 */
class TrendsHolderBean {
    var img: String? = null
    var name: String? = null
    var trendsList: List<TrendsItem>? = null
}
