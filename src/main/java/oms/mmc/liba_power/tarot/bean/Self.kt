package oms.mmc.liba_power.tarot.bean

/** The user's soul card and personality card pictures. */
data class Self(
    var lingHunImg: String? = null,
    var renGeImg: String? = null
)
