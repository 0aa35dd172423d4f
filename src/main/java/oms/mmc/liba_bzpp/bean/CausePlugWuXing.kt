package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * One of the five elements in the innate reading, with its meaning.
 */
data class CausePlugWuXing(
    val mean: String? = null,
    val title: String? = null
) : Serializable
