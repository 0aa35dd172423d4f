package oms.mmc.liba_power.tarot.bean

/**
 * One scored item of the week: its name and its score.
 */
data class TaLuoWeekYsScoreAdapterBean(
    var title: String,
    var score: Int
)
