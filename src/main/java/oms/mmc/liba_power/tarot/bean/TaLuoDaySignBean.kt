package oms.mmc.liba_power.tarot.bean

/** Reply of the day sign-in request. */
data class TaLuoDaySignBean(
    var code: String? = null,
    var data: TaLuoDaySignData? = null,
    var msg: String? = null
)
