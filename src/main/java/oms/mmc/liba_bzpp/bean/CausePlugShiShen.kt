package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * One ten god of the later-life career chart.
 */
data class CausePlugShiShen(
    val dec: List<String>? = null,
    val title: String? = null
) : Serializable
