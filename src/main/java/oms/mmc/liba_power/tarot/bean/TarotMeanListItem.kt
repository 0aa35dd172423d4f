package oms.mmc.liba_power.tarot.bean

/** A card in the meanings list: its id (question_id), name and picture. */
data class TarotMeanListItem(
    var question_id: String? = null,
    var name: String? = null,
    var img: String? = null
)
