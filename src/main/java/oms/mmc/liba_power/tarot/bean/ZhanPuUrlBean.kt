package oms.mmc.liba_power.tarot.bean

/** A spread result page kept for later: when it was stored and its address. */
data class ZhanPuUrlBean(
    var time: Long = 0,
    var url: String? = null
)
