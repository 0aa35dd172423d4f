package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * A level: its number as text and its title.
 */
data class CausePlugCaiFuLevel(
    val levelNum: String? = null,
    val title: String? = null
) : Serializable
