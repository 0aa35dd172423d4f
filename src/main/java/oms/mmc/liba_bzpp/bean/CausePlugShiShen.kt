package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * One ten god of the later-life career chart.
 */
data class CausePlugShiShen(
    val dec: List<String>? = null,
    val title: String? = null,
    val mean: String? = null,
    /** strength as a fraction, e.g. 0.25 */
    val score: Double? = null
) : Serializable
