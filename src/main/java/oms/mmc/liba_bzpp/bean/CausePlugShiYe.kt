package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * The career part of the BaZi reading.
 */
data class CausePlugShiYe(
    val dec: List<CausePlugDecList>? = null,
    val title: String? = null
) : Serializable
