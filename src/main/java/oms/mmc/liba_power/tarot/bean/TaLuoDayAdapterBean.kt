package oms.mmc.liba_power.tarot.bean

/**
 * One row of the day and week results: an area's heading and its reading (filled in once the
 * reading has loaded).
 */
data class TaLuoDayAdapterBean(
    var title: String,
    var content: String?
)
