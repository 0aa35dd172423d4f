package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * One of the five elements in the innate reading, with its meaning, icon, share and chart colour.
 */
data class CausePlugWuXing(
    val mean: String? = null,
    val title: String? = null,
    val img: String? = null,
    /** share as text, e.g. "25%" */
    val percent: String? = null,
    /** share as a fraction, e.g. "0.25" */
    val score: String? = null,
    val color: String? = null
) : Serializable
