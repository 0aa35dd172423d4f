package oms.mmc.liba_power.tarot.bean

/** Reply of the day-card request; the reading is in data. */
data class TaLuoDayBean(
    var code: Int? = null,
    var data: TaLuoDayData? = null,
    var msg: String? = null
)
