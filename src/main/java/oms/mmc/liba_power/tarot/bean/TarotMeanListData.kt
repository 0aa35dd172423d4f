package oms.mmc.liba_power.tarot.bean

/** A group of cards in the meanings list: the group's title and its cards. */
data class TarotMeanListData(
    var title: String? = null,
    var list: List<TarotMeanListItem>? = null
)
