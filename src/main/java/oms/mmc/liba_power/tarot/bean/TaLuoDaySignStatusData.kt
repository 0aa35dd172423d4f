package oms.mmc.liba_power.tarot.bean

/** Whether today's sign-in is done. */
data class TaLuoDaySignStatusData(
    var status: Int? = null
)
