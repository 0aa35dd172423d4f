package oms.mmc.liba_power.tarot.bean

/** Result of a day sign-in. */
data class TaLuoDaySignData(
    var status: Int? = null
)
