package oms.mmc.liba_power.tarot.bean

/**
 * The week's overall score block: the overall title and score, and the scored items under it.
 */
data class TaLuoWeekYsAdapterBean(
    var title: String,
    var score: Int,
    var list: List<TaLuoWeekYsScoreAdapterBean>
)
